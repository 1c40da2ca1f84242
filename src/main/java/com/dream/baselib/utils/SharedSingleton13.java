/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton13 extends SingletonBase {
    public static final SharedSingleton13 INSTANCE = new SharedSingleton13();
}
