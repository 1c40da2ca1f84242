/*
 * A dialog at the top of the screen listing what each requested permission is for. show builds and
 * shows it; dismiss closes it and forgets it.
 */
package permissionui

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import com.dream.baselib.databinding.DialogPermissionPromptBinding
import com.dream.baselib.utils.PermissionUtils
import com.hjq.permissions.permission.base.IPermission
import com.velmelin.znswwdj.R

/** Tells the user, at the top of the screen, what the permissions being asked for are used for. */
class PermissionDescription {
    private var dialog: Dialog? = null

    fun show(activity: Activity, permissions: List<IPermission>) {
        val binding = DialogPermissionPromptBinding.inflate(activity.layoutInflater)
        binding.root.findViewById<TextView>(R.id.message).text =
            permissions.mapNotNull { PermissionUtils.toPermissionInfo(it)?.description }.distinct().joinToString("\n")
        dialog = Dialog(activity).apply {
            setContentView(binding.root)
            window?.setGravity(Gravity.TOP)
            show()
        }
    }

    fun dismiss() {
        // Does nothing when no dialog is held.
        dialog?.dismiss()
        dialog = null
    }
}
