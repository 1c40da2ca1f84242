/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton23 extends SingletonBase {
    public static final SharedSingleton23 INSTANCE = new SharedSingleton23();
}
