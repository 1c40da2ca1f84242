/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton06 extends SingletonBase {
    public static final SharedSingleton06 INSTANCE = new SharedSingleton06();
}
