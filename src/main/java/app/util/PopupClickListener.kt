/*
 * Dispatches a click to one of several popup behaviours chosen by action. Each branch casts target
 * to its own type, so a target that does not match its action throws ClassCastException. Action 0
 * shows a short toast; actions 1 and 2 dismiss a bottom or drawer popup only when its popupInfo
 * allows dismissing on outside touch. Any other action always dismisses a bottom list popup.
 */
package app.util

import android.view.View
import android.widget.Toast
import com.dream.baselib.utils.AppContextHolder
import com.velmelin.znswwdj.splash.adapter.WeatherCalendarsAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.impl.BottomListPopupView

class PopupClickListener(
    val target: Any, 
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = target as WeatherCalendarsAdapter
                val context = adapter.context
                // The toast is posted to the main handler and shown after this click returns,
                // using the adapter's context.
                AppContextHolder.mainHandlerLazy.value.post(androidx.profileinstaller.ToastRunnable(context, "只展示15天内数据", Toast.LENGTH_SHORT))
            }
            1 -> {
                val popup = target as BottomPopupView
                val config = popup.popupInfo
                // As for drawers, dismissOnTouchOutside must be true.
                if (config != null && config.dismissOnTouchOutside) {
                    // With a null popupInfo or the flag off, the click does nothing.
                    popup.dismiss()
                }
            }
            2 -> {
                val popup = target as DrawerPopupView
                val config = popup.popupInfo
                // Here dismissOnTouchOutside must be true.
                if (config != null && config.dismissOnTouchOutside) {
                    popup.dismiss()
                }
            }
            else -> {
                val list = target as BottomListPopupView
                // The list popup is dismissed with no check of its settings.
                list.dismiss()
            }
        }
    }
}
