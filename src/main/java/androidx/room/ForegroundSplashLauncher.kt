/*
 * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-activity context such as the
 * application, where Android otherwise throws.
 */
package androidx.room

import android.content.Context
import android.content.Intent
import com.velmelin.znswwdj.splash.ui.SplashActivity

/**
 * Runs when the app comes back to the foreground: the splash opens again as "Foreground", and only
 * finishes there instead of opening home.
 */
class ForegroundSplashLauncher(private val context: Context, private val id: Int) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(context, SplashActivity::class.java)
                .putExtra("type", "Foreground")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
