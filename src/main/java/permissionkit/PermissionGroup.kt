/*
 * Made only through of, which stores the given array itself, not a copy.
 */
package permissionkit

import com.hjq.permissions.permission.base.IPermission

class PermissionGroup private constructor(val permissions: Array<out IPermission>) {
    companion object {
        @JvmStatic
        fun of(permissions: Array<out IPermission>) = PermissionGroup(permissions)
    }
}
