package viewclick

import android.view.View
import click.oc

object ViewClickUtils {
    fun setClickListener(view: View, listener: (Any) -> Unit) {
        view oc listener
    }
}
