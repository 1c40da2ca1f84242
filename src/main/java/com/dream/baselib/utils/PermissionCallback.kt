/*
 * Adapts a permission library listener into two app callbacks. Each result list is converted
 * through PermissionUtils.toPermissionInfo, entries that convert to null are dropped, and the
 * filtered list is forwarded together with the original flag.
 */
package com.dream.baselib.utils

import com.hjq.permissions.permission.base.IPermission
import kotlinx.coroutines.logDebugWithTag
import permission.PermissionListener

class PermissionCallback(
    private val grantedCallback: PermissionGrantedCallback,
    private val deniedCallback: PermissionDeniedCallback?
) :
    PermissionListener {
    override fun onDenied(permissions: ArrayList<IPermission>, noAsk: Boolean) {
        logDebugWithTag("PermissionUtils", "onDenied: " + " " + permissions + " " + noAsk)
        val convertedList = mutableListOf<PermissionInfo>()

        // 使用PermissionUtils的单例方法进行转换
        for (permission in permissions) {
            // A null conversion skips that permission, so the callback can receive fewer items
            // than were reported, or an empty list.
            val permissionInfo = PermissionUtils.toPermissionInfo(permission)
            if (permissionInfo != null) {
                convertedList.add(permissionInfo)
            }
        }

        // deniedCallback is optional; when it is null, a denial is only logged.
        deniedCallback?.invoke(convertedList, noAsk)
    }

    override fun onGranted(granted: List<IPermission>, allGranted: Boolean) {
        val convertedList = mutableListOf<PermissionInfo>()

        // 使用PermissionUtils的单例方法进行转换
        for (permission in granted) {
            val permissionInfo = PermissionUtils.toPermissionInfo(permission)
            if (permissionInfo != null) {
                convertedList.add(permissionInfo)
            }
        }

        logDebugWithTag("PermissionUtils", "onGranted: " + granted + " " + allGranted + " ")
        // grantedCallback is required and is called even when no permission converted.
        grantedCallback.invoke(convertedList, allGranted)
    }
}
