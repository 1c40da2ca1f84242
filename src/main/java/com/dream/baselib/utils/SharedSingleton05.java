/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton05 extends SingletonBase {
    public static final SharedSingleton05 INSTANCE = new SharedSingleton05();
}
