/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton24 extends SingletonBase {
    public static final SharedSingleton24 INSTANCE = new SharedSingleton24();
}
