/*
 * Holds one of several kinds of data, chosen by the constructor and recorded in type. The meaning
 * of value and extra depends on that type: 1 holds a ConfigOptions and a Context, 3 an activity,
 * and 5 a format string and a NumberPicker. Type 2 is only reachable through the Int constructor
 * and is what toString renders. A shared type-0 instance is created lazily.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.oOooOu119oOooOu1051u119
import com.shawnlin.numberpicker.NumberPicker
import app.config.ConfigOptions
import app.format.NumberFormatter
import java.util.Locale

class UiHelper : NumberFormatter {
    companion object {
        @Volatile
        @JvmField
        var instance: UiHelper? = null
        fun getInstance(): UiHelper? {
            if (instance == null) {
                synchronized(UiHelper::class.java) {
                    if (instance == null) {
                        instance = UiHelper(0)
                    }
                }
            }
            return instance
        }
    }

    val type: Int
    var value: Any? = null
    var extra: Any? = null
    val popupInfo = com.lxj.xpopup.core.PopupInfo()

    constructor(type: Int) {
        this.type = type
    }

    constructor(activity: FragmentActivity) {
        type = 3
        value = activity
    }

    constructor(context: Context?) {
        type = 1
        value = ConfigOptions().apply {
            showLog = true
            showToast = true
            showDialog = true
            showAlert = true
            useCache = false
            customTag = null
            forceRefresh = false
            autoRetry = true
            strictMode = false
            enableCrash = true
            enableTrack = true
            verbose = false
        }
        extra = context
    }

    constructor(picker: NumberPicker, text: String) {
        type = 5
        value = text
        extra = picker
    }

    /**
     * Uses value as the format pattern, so it only works for the picker constructor. For example,
     * with value "%02d", an input of 7 gives "07". Any non-String value makes the cast throw
     * ClassCastException.
     */
    override fun formatText(value: Int): String {
        return String.format(Locale.getDefault(), this.value as String, value)
    }

    /**
     * Builds a chain in which value keeps the first task and extra the most recent one. Each new
     * task is stored in the previous tail's field. For example, adding A then B leaves value=A,
     * extra=B and A's field set to B.
     */
    fun addTask(task: oOooOu119oOooOu1051u119) {
        if (this.value as oOooOu119oOooOu1051u119? == null) this.value = task
        val _extra = extra as oOooOu119oOooOu1051u119?
        if (_extra != null) {
            _extra.oOoooĚoOoooюĚ = task
        }
        this.extra = task
    }

    override fun toString(): String {
        // Renders value and extra as name and version. For example, value "X" and extra "12" give
        // "RomInfo{name=X, version=12}", and a null prints as "null".
        if (type == 2) {
            return buildString {
                append("RomInfo{")
                append("name=").append(value as String?)
                append(", version=").append(extra as String?)
                append("}")
            }
        }
        return super.toString()
    }

}
