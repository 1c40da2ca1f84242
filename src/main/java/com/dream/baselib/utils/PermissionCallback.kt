package com.dream.baselib.utils

import com.hjq.permissions.permission.base.IPermission
import kotlinx.coroutines.o0000u1a0o0000ub4bu1a0_2
import permission.PermissionListener

/**
 * Adapts PermissionListener to the granted and denied callbacks by turning each IPermission into a
 * PermissionInfo.
 */
class PermissionCallback(
    private val grantedCallback: PermissionGrantedCallback,
    private val deniedCallback: PermissionDeniedCallback?
) :
    PermissionListener {
    override fun onDenied(permissions: ArrayList<IPermission>, noAsk: Boolean) {
        o0000u1a0o0000ub4bu1a0_2.`O0o0oůO0o0oͻů`("PermissionUtils", "onDenied: " + " " + permissions + " " + noAsk)
        val convertedList = mutableListOf<PermissionInfo>()

        // 使用PermissionUtils的单例方法进行转换
        for (permission in permissions) {
            // Entries with a null result are dropped, so the list passed on can be shorter than
            // the input, or empty.
            val permissionInfo = PermissionUtils.toPermissionInfo(permission)
            if (permissionInfo != null) {
                convertedList.add(permissionInfo)
            }
        }

        // With no denied callback, a denial is only logged.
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

        o0000u1a0o0000ub4bu1a0_2.`O0o0oůO0o0oͻů`("PermissionUtils", "onGranted: " + granted + " " + allGranted + " ")
        grantedCallback.invoke(convertedList, allGranted)
    }
}
