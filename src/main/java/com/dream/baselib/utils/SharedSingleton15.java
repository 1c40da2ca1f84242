/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton15 extends SingletonBase {
    public static final SharedSingleton15 INSTANCE = new SharedSingleton15();
}
