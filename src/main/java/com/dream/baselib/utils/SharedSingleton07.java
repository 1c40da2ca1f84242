/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton07 extends SingletonBase {
    public static final SharedSingleton07 INSTANCE = new SharedSingleton07();
}
