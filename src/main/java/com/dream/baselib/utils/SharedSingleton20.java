/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton20 extends SingletonBase {
    public static final SharedSingleton20 INSTANCE = new SharedSingleton20();
}
