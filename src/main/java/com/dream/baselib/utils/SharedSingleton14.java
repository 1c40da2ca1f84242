/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton14 extends SingletonBase {
    public static final SharedSingleton14 INSTANCE = new SharedSingleton14();
}
