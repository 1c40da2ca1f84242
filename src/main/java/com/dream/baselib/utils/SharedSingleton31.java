/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton31 extends SingletonBase {
    public static final SharedSingleton31 INSTANCE = new SharedSingleton31();
}
