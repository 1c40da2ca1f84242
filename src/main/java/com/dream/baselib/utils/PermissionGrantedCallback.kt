/*
 * Callback for granted permissions that maps each PermissionInfo to its name and hands the names,
 * in the same order, and the all-granted flag to onAgree.
 */
package com.dream.baselib.utils

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission

/** Passes the names of the granted permissions on to onAgree. */
class PermissionGrantedCallback(
    private val onAgree: (List<String>, Boolean) -> Unit,
    activity: FragmentActivity,
    permission: IPermission
) : (MutableList<PermissionInfo>, Boolean) -> Unit {
    override fun invoke(granted: MutableList<PermissionInfo>, allGranted: Boolean) {
        onAgree(granted.map { it.name }, allGranted)
    }
}
