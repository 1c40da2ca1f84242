/*
 * Describes the permissions the app asks for and decides whether a request can still reach the
 * system dialog, using the refusals that PermissionDeniedCallback records.
 */
package com.dream.baselib.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.hjq.permissions.permission.base.IPermission

object PermissionUtils {
    private const val LOCATION_USE = "定位权限：用于获取您所在城市的天气"

    /** The permissions the app asks for, by name. */
    @JvmField
    val permissionMap = linkedMapOf(
        Manifest.permission.ACCESS_FINE_LOCATION to PermissionInfo(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_USE),
        Manifest.permission.ACCESS_COARSE_LOCATION to PermissionInfo(Manifest.permission.ACCESS_COARSE_LOCATION, LOCATION_USE)
    )

    /**
     * LocationPermissionState gets a recorder keyed by the location-use text. Any other key gets a
     * recorder keyed by the fine-location permission name, the same key a permanent refusal of
     * that permission is recorded under.
     */
    fun recordOf(key: Any): PermissionRecorder =
        PermissionRecorder(if (key === LocationPermissionState) LOCATION_USE else Manifest.permission.ACCESS_FINE_LOCATION)

    /** False only when the system will no longer ask: refused for good and not granted since. */
    fun needsRequest(activity: Activity, permission: IPermission): Boolean =
        permission.isGrantedPermission(activity) ||
            !PermissionRecorder(permission.permissionName).isRecorded(activity) ||
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permissionName)

    /**
     * Falls back to the raw permission name for any permission missing from permissionMap.
     */
    fun permissionMessage(activity: Activity, permission: IPermission, extra: Any?): String =
        toPermissionInfo(permission)?.description ?: permission.permissionName

    fun toPermissionInfo(permission: IPermission): PermissionInfo? = permissionMap[permission.permissionName]
}
