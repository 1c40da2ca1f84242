/*
 * Handles a click on one uninstall dialog button, with action choosing the behaviour. Action 0
 * only dismisses the dialog. Action 1 calls UninstallRetainManager.onExit and then finishes the
 * dialog's activity. Any other value opens the system details screen for this app.
 */
package app.uninstall

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dream.common.manager.UninstallRetainManager
import com.dradedor.grtjsbzs.pop.UninstallDialog

class UninstallDialogClickListener(
    val dialog: UninstallDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentDialog = dialog
        when (action) {
            0 -> currentDialog.dismiss()
            1 -> {
                // onExit receives the activity before finish is requested on it.
                UninstallRetainManager.onExit(currentDialog.activity)
                currentDialog.activity.finish()
            }
            else -> {
                // 打开本应用的系统详情设置页
                val activity = currentDialog.activity
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The "package:" URI names this app, so the settings screen opens on its own
                // entry.
                intent.data = Uri.parse("package:${activity.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }
}
