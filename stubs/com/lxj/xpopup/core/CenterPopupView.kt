// Stand-in for XPopup's CenterPopupView (XPopup is not served here): a popup whose body sits in the
// middle of the window.
package com.lxj.xpopup.core

import android.content.Context

open class CenterPopupView(context: Context) : BasePopupView(context)
