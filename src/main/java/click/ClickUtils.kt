package click

import android.view.View

/**
 * Clicks on the view go to listener, with the clicked view.
 */
infix fun View.oc(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}

object ClickUtils {
    fun setOnClick(view: View, listener: (Any?) -> Any?) {
        view oc { listener(it) }
    }
}
