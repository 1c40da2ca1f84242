/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton16 extends SingletonBase {
    public static final SharedSingleton16 INSTANCE = new SharedSingleton16();
}
