/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton27 extends SingletonBase {
    public static final SharedSingleton27 INSTANCE = new SharedSingleton27();
}
