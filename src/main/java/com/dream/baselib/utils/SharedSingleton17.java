/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton17 extends SingletonBase {
    public static final SharedSingleton17 INSTANCE = new SharedSingleton17();
}
