/*
 * Passes the listener to the click package's onClick infix for this view.
 */
package viewclick

import android.view.View
import click.onClick

object ViewClickUtils {
    fun setClickListener(view: View, listener: (Any) -> Unit) {
        view onClick listener
    }
}
