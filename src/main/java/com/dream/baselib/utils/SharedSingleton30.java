/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton30 extends SingletonBase {
    public static final SharedSingleton30 INSTANCE = new SharedSingleton30();
}
