/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton04 extends SingletonBase {
    public static final SharedSingleton04 INSTANCE = new SharedSingleton04();
}
