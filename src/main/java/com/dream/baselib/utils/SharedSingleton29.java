/*
 * Empty SingletonBase subclass exposing one eagerly created shared INSTANCE.
 */
package com.dream.baselib.utils;

public final class SharedSingleton29 extends SingletonBase {
    public static final SharedSingleton29 INSTANCE = new SharedSingleton29();
}
