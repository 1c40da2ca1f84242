/*
 * Callback for refused permissions that stores a permanent refusal in preferences, keyed by the
 * permission's name; PermissionUtils.needsRequest later checks that key.
 */
package com.dream.baselib.utils

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission

/** Records, under code, that the permission was refused for good, so the next attempt sends the user to the settings page. */
class PermissionDeniedCallback(
    private val code: Int,
    activity: FragmentActivity,
    private val permission: IPermission
) : (MutableList<PermissionInfo>, Boolean) -> Unit {
    override fun invoke(denied: MutableList<PermissionInfo>, noAsk: Boolean) {
        // Nothing is written while the user can still be asked again.
        if (noAsk) PermissionRecorder.record(code, permission.permissionName)
    }
}
