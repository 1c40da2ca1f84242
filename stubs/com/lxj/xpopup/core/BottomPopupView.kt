// Stand-in for XPopup's BottomPopupView (XPopup is not served here): a popup whose body sits at the
// bottom of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {
    /**
     * The body cannot be dragged down to dismiss it, unlike XPopup's BottomPopupView, which allows
     * this.
     */
    override fun getPopupGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}
