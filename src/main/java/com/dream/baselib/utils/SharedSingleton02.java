/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton02 extends SingletonBase {
    public static final SharedSingleton02 INSTANCE = new SharedSingleton02();
}
