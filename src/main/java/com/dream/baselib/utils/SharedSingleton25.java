/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton25 extends SingletonBase {
    public static final SharedSingleton25 INSTANCE = new SharedSingleton25();
}
