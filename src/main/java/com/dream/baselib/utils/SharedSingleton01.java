/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton01 extends SingletonBase {
    public static final SharedSingleton01 INSTANCE = new SharedSingleton01();
}
