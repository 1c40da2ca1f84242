/*
 * Holds context, text and duration until run; Toast needs a thread with a Looper, normally the
 * main one.
 */
package androidx.profileinstaller

import android.content.Context
import android.widget.Toast

/** Shows a toast when run, so that it can be posted to the main thread. */
class ToastRunnable(
    private val context: Context,
    private val text: String,
    private val duration: Int,
) : Runnable {
    override fun run() {
        Toast.makeText(context, text, duration).show()
    }
}
