/*
 * onClick forwards each click with its view; setOnClick wraps an untyped listener and drops its
 * return value.
 */
package click

import android.view.View

/**
 * Clicks on the view go to listener, with the clicked view.
 */
infix fun View.onClick(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}

object ClickUtils {
    fun setOnClick(view: View, listener: (Any?) -> Any?) {
        view onClick { listener(it) }
    }
}
