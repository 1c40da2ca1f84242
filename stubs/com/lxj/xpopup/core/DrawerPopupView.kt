// Stand-in for XPopup's DrawerPopupView (XPopup is not served here): a popup whose body sits along the
// start edge of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class DrawerPopupView(context: Context) : BasePopupView(context) {
    /**
     * The body just sits at the edge, unlike XPopup's drawer, which slides in and can be dragged
     * shut.
     */
    override fun getPopupGravity(): Int = Gravity.START or Gravity.CENTER_VERTICAL
}
