/*
 * Reads the BASE_URL meta-data afresh on every invoke, through AppUtils and the application
 * context.
 */
package androidx.room

import com.dream.baselib.utils.AppContextHolder
import common.AppUtils

/**
 * Supplies NetworkClient with the backend's base URL, the app's BASE_URL setting.
 */
class BaseUrlProvider(private val id: Int) : () -> String {
    override fun invoke(): String = AppUtils.getMetaData(AppContextHolder.getContext(), "BASE_URL")
}
