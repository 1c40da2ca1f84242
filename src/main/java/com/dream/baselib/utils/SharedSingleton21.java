/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton21 extends SingletonBase {
    public static final SharedSingleton21 INSTANCE = new SharedSingleton21();
}
