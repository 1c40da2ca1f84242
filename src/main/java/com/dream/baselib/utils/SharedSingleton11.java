/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton11 extends SingletonBase {
    public static final SharedSingleton11 INSTANCE = new SharedSingleton11();
}
