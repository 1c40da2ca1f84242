/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton19 extends SingletonBase {
    public static final SharedSingleton19 INSTANCE = new SharedSingleton19();
}
