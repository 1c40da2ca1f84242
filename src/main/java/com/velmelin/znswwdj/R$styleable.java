package com.velmelin.znswwdj;

public final class R$styleable {

        /**
         * Each array holds five entries, so valid indexes run from 0 to 4 only.
         */
        public static final int[] firstAttrs = {2130904060, 2130904061, 2130904062, 2130904063, 2130904064};

        public static final int[] secondAttrs = {2130904315, 2130904361, 2130904481, 2130904482, 2130904483};
    }
