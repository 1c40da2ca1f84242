/*
 * Collects permissions, then request shows the description dialog if any of them is not yet
 * granted and asks the system through a one-off activity result launcher. When the answer comes
 * back it dismisses the dialog and passes granted, denied and noAsk to the interceptor.
 */
package common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.permission.base.IPermission
import permission.PermissionListener
import permissionui.PermissionDescription
import permissionui.PermissionInterceptor

/**
 * Asks the system for the permissions, with the description shown while it asks; the interceptor
 * hands the result on.
 */
class PermissionRequestBuilder(private val activity: FragmentActivity) {
    private val permissions = ArrayList<IPermission>()
    var interceptor = PermissionInterceptor()
    var description = PermissionDescription()

    fun permissions(list: List<IPermission>) {
        permissions.addAll(list)
    }

    fun request(listener: PermissionListener) {
        // When everything is already granted, the dialog is skipped but the system is still asked.
        if (permissions.any { !it.isGrantedPermission(activity) }) description.show(activity, permissions)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so the callback unregisters the launcher itself.
        // The key is unique to each builder instance.
        launcher = activity.activityResultRegistry.register(
            "permissions_" + System.identityHashCode(this), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            description.dismiss()
            // For example, asking for fine and coarse location with only coarse allowed gives
            // granted [coarse] and denied [fine].
            val granted = permissions.filter { result[it.permissionName] == true }
            val denied = ArrayList(permissions.filter { it !in granted })
            // One denied permission that the system will not explain again is enough to set noAsk.
            val noAsk = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.permissionName) }
            interceptor.deliver(listener, granted, denied, noAsk)
        }
        launcher.launch(permissions.map { it.permissionName }.toTypedArray())
    }
}
