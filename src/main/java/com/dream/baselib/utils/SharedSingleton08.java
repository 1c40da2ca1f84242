/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton08 extends SingletonBase {
    public static final SharedSingleton08 INSTANCE = new SharedSingleton08();
}
