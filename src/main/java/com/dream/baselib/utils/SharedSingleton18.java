/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton18 extends SingletonBase {
    public static final SharedSingleton18 INSTANCE = new SharedSingleton18();
}
