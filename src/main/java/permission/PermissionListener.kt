/*
 * PermissionInterceptor may call both methods for one request, onGranted first; allGranted means
 * nothing was denied.
 */
package permission

import com.hjq.permissions.permission.base.IPermission

/** The result of a permission request; noAsk means the system will not ask again. */
interface PermissionListener {
    fun onDenied(permissions: ArrayList<IPermission>, noAsk: Boolean)

    fun onGranted(granted: List<IPermission>, allGranted: Boolean)
}
