// Stand-in for XPopup's PopupInfo (XPopup is not served here): the options a popup is shown with.
package com.lxj.xpopup.core

class PopupInfo {
    /** A tap outside the popup's own layout dismisses it. */
    var dismissOnTouchOutside = true

    /** The back key dismisses the popup; when false the popup swallows it. */
    var dismissOnBackPressed = true

    /** A dimmed backdrop behind the popup. */
    var hasShadowBg = true

    /** For the popup's own buttons: whether they close it after acting (read by the popup class). */
    var autoDismiss = true
}
