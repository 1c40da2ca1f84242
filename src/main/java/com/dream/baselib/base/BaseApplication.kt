package com.dream.baselib.base

import android.app.Application

/**
 * The application base of the app's modules; App builds its start-up on it.
 */
open class BaseApplication : Application()
