// Stand-in for XPopup's BasePopupView (XPopup is not served here): a full-window layer added to the
// activity's decor view that holds the popup's own layout and leaves again on dismiss().
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = PopupInfo()

    /** The activity the popup is shown over. */
    val activity: Activity
        get() {
            var ctx = context
            while (ctx !is Activity) ctx = (ctx as ContextWrapper).baseContext
            return ctx
        }

    private var created = false

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (popupInfo.dismissOnBackPressed) dismiss()
        }
    }

    /** Holds the popup's layout; it takes its own clicks so only taps outside it reach the layer. */
    private val container = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()))
        }
    }

    /** The layout resource of the popup's body. */
    protected open fun getImplLayoutId(): Int = 0

    /** Called once, after the body is inflated and before it is first shown. */
    protected open fun onCreate() {}

    /** Upper bound of the body's width in px; 0 = none. */
    protected open fun getMaxWidth(): Int = 0

    /** Upper bound of the body's height in px; 0 = none. */
    protected open fun getMaxHeight(): Int = 0

    /** Where the body sits in the window. */
    protected open fun getPopupGravity(): Int = Gravity.CENTER

    /**
     * The layer appears at once with no animation, unlike XPopup, which animates the popup in and
     * out.
     */
    fun show(): BasePopupView {
        if (parent != null) return this
        if (!created) {
            created = true
            container.isClickable = true
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), container, true)
            addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getPopupGravity()))
            setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
            onCreate()
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) 0x80000000.toInt() else Color.TRANSPARENT)
        (activity.window.decorView as ViewGroup).addView(
            this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backCallback)
        return this
    }

    /**
     * The layer is removed immediately and no dismiss callback runs, unlike XPopup, which first
     * finishes its dismiss animation and then notifies its XPopupCallback.
     */
    fun dismiss() {
        backCallback.remove()
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun limit(spec: Int, max: Int): Int {
        if (max <= 0) return spec
        val size = View.MeasureSpec.getSize(spec)
        return if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED || size > max) {
            View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
        } else spec
    }
}
