/*
 * Routes a result to the listener: onGranted only if something was granted, onDenied only if
 * something was denied. An empty result calls neither.
 */
package permissionui

import com.hjq.permissions.permission.base.IPermission
import permission.PermissionListener

/** Hands a request's result to its listener: the granted part, then the denied part. */
class PermissionInterceptor {
    fun deliver(listener: PermissionListener, granted: List<IPermission>, denied: ArrayList<IPermission>, noAsk: Boolean) {
        if (granted.isNotEmpty()) listener.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) listener.onDenied(denied, noAsk)
    }
}
