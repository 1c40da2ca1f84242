// Stand-in for XPopup's BottomListPopupView (XPopup is not served here): a bottom popup.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

/**
 * No list is shown, unlike XPopup's, which lists the items given to asBottomList.
 */
open class BottomListPopupView(context: Context) : BottomPopupView(context)
