/*
 * An empty class with no fields or members of its own.
 */
package com.velmelin.znswwdj.splash.bean

class ApiResponse
