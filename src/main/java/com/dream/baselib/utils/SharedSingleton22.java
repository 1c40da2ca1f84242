/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton22 extends SingletonBase {
    public static final SharedSingleton22 INSTANCE = new SharedSingleton22();
}
