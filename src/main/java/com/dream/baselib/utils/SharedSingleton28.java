/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton28 extends SingletonBase {
    public static final SharedSingleton28 INSTANCE = new SharedSingleton28();
}
