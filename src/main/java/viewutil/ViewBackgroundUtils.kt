/*
 * Builds rounded color backgrounds from color strings through a StateListDrawable.
 */
package viewutil

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

object ViewBackgroundUtils {
    /** A rounded background of color, shown in pressedColor while pressed when one is given. */
    fun setRoundBackground(view: View, color: String, radius: Float, pressedColor: String?) {
        fun shape(fill: String) = GradientDrawable().apply {
            // parseColor throws IllegalArgumentException on a color string it does not recognise.
            setColor(Color.parseColor(fill))
            cornerRadius = radius
        }
        view.background = StateListDrawable().apply {
            // The pressed state must be added before the empty catch-all, since the first matching
            // state wins.
            if (pressedColor != null) addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(color))
        }
    }
}
