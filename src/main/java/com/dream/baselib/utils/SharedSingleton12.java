/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton12 extends SingletonBase {
    public static final SharedSingleton12 INSTANCE = new SharedSingleton12();
}
