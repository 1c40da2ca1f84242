/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton10 extends SingletonBase {
    public static final SharedSingleton10 INSTANCE = new SharedSingleton10();
}
