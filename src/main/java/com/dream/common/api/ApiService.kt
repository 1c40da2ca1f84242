package com.dream.common.api

/**
 * The common module's Retrofit service on the app's backend.
 */
interface ApiService
