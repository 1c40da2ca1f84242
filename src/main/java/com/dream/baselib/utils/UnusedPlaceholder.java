/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.dream.baselib.utils;

public final class UnusedPlaceholder {}
