package com.dream.baselib.utils

/** A permission the app asks for and what it is used for. */
class PermissionInfo(val name: String, val description: String)
