/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton26 extends SingletonBase {
    public static final SharedSingleton26 INSTANCE = new SharedSingleton26();
}
