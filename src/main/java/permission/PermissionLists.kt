/*
 * Factories for the two location permissions. Each is wrapped in a private IPermission whose grant
 * state is read from the platform on every check and never cached.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission

object PermissionLists {
    fun getAccessFineLocationPermission(): IPermission = DangerousPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    fun getAccessCoarseLocationPermission(): IPermission = DangerousPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/** A permission the user grants at run time, checked against the platform. */
private class DangerousPermission(private val name: String) : IPermission {
    override fun getPermissionName() = name

    override fun isGrantedPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
}
