/*
 * Text and duration are fixed at construction, while the context is fetched from AppContextHolder
 * only when run, on a Looper thread.
 */
package androidx.core.content.res

import android.widget.Toast
import com.dream.baselib.utils.AppContextHolder

/** Shows a toast in the application's context when run, so that it can be posted to the main thread. */
class AppToastRunnable(
    private val text: String,
    private val duration: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        Toast.makeText(AppContextHolder.getContext(), text, duration).show()
    }
}
