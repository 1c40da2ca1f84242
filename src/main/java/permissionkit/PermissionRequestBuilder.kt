/*
 * Sends the user to the app details settings for a group and reports back once they return. The
 * result is judged by the current grant state, not by the activity result.
 */
package permissionkit

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import kotlinx.coroutines.getApplicationDetailsIntent
import permissioncallback.PermissionCallback

object PermissionRequestBuilder {
    /** Opens the app's settings page and, once the user is back, says whether the group is granted. */
    @JvmStatic
    fun startPermissionActivity(activity: Activity, group: PermissionGroup, callback: PermissionCallback) {
        var launcher: ActivityResultLauncher<Intent>? = null
        // The activity must be a ComponentActivity for this cast. The launcher is keyed by the
        // group's identity and, having no lifecycle owner, unregisters itself in its callback.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permission_settings_" + System.identityHashCode(group), ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            if (group.permissions.all { it.isGrantedPermission(activity) }) callback.onGranted() else callback.onDenied()
        }
        launcher.launch(getApplicationDetailsIntent(activity, *group.permissions))
    }
}
