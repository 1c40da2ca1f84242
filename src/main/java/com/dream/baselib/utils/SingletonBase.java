/*
 * Empty abstract base type with no members, extended by every SharedSingleton class.
 */
package com.dream.baselib.utils;

public abstract class SingletonBase {}
