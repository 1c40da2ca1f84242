package temporal;

import cn.hutool.core.date.TemporalAccessorUtil;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

public final class GrantedAction {
    private GrantedAction() {
    }

    /**
     * The field's value, or its smallest value when temporal does not support it.
     */
    public static int getField(TemporalAccessor temporal, ChronoField field) {
        return TemporalAccessorUtil.get(temporal, field);
    }
}
