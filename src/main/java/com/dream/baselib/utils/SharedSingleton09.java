/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton09 extends SingletonBase {
    public static final SharedSingleton09 INSTANCE = new SharedSingleton09();
}
