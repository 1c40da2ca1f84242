/*
 * Shared ApiService slot; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.dream.common.manager

import com.dream.common.api.ApiService

object ApiServiceHolder {
    lateinit var apiService: ApiService
}
