/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton03 extends SingletonBase {
    public static final SharedSingleton03 INSTANCE = new SharedSingleton03();
}
