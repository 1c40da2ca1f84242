/*
 * Stands in for many one-method listener types with a single class, each method casting delegate
 * and forwarding to it. BaseActivity builds it with itself and origin 7, and BaseFragment with
 * itself and origin 0, as window-insets listeners; any other role needs a delegate of the matching
 * type. The file-wide suppression lets this file compile references that Kotlin would otherwise
 * reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core.view.inputmethod

import android.content.ClipData
import android.graphics.Canvas
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.datepicker.LunarDatePicker
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import com.shawnlin.numberpicker.NumberPicker
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity
import java.lang.reflect.Constructor
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.logDebugWithTag
import okhttp3.Call
import okhttp3.EventListener
import picker.OnIndexChangeListener

/**
 * One adapter implements many callback interfaces. Each callback casts delegate to the type it
 * needs, so a delegate of the wrong type throws ClassCastException. Where a callback has two
 * possible targets, origin picks between them.
 */
public class CallbackAdapter(
    val delegate: Any,
    val origin: Int
) : InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    NavigationBarView.OnItemSelectedListener,
    OnIndexChangeListener,
    OnApplyWindowInsetsListener,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    ObjectConstructor<Any>,
    NumberPicker.OnValueChangeListener,
    EventListener.Factory {


    /**
     * UnsafeAllocator builds the object without running any constructor, so its fields keep JVM
     * defaults; the Constructor path runs a no-argument constructor and reports failures as
     * reflection exceptions.
     */
    override fun construct(): Any =
        when (origin) {
            // With origin 12 the delegate must be a Class. Any other origin expects a Constructor.
            12 -> UnsafeAllocator.INSTANCE.newInstance(delegate as Class<*>)
            else -> (delegate as Constructor<*>).newInstance()
        }

    /**
     * The same EventListener serves every call, so it sees the events of all of them.
     */
    override fun create(call: Call): EventListener =
        delegate as EventListener

    override fun onIndexChanged(newVal: Int) {
        // Only the day picker's labels are read, and the label goes to dateText; the picker's own
        // value is not changed.
        val calendar = delegate as LunarDatePicker
        // newVal is a 1-based index into displayedValues, so 1 reads the first entry and 0 would
        // be out of range.
        calendar.dateText = calendar.dayPicker.displayedValues[newVal - 1]
    }


    /**
     * The cast to Function2 cannot check parameter types, so a function taking other types fails
     * only when invoked.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) =
        (delegate as Function2<String, Bundle, Unit>).invoke(
            requestKey,
            result
        )

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        when (origin) {
            // With origin 3 the delegate must be a NavController. Any other origin expects the
            // HomeActivity.
            3 -> NavigationUI.onNavDestinationSelected(item, delegate as NavController)
            else ->
                (delegate as HomeActivity).run {
                    val itemId = item.itemId
                    // Each branch navigates by the tapped item's own id, and only the home item
                    // passes arguments.
                    when (itemId) {
                        R.id.navigationHomemine -> {
                            navController.navigate(itemId)
                        }

                        R.id.navigationHome -> {
                            // The destination must read "type" as an Int, 1 here; getString on
                            // this key would return null.
                            val bundle = Bundle()
                            // 1. 使用 putInt() 而非 putString()
                            bundle.putInt("type", 1)
                            // 2. 通过 navigate(目标ID, bundle) 传递参数
                            navController.navigate(itemId, bundle)
                        }

                        R.id.navigationnotifications -> {
                            navController.navigate(itemId)
                        }

                        R.id.navigationdashboard ->
                            navController.navigate(itemId)
                    }
                    // This returns true even when the id matches none of the branches, so the item
                    // is still shown as selected.
                    true
                }
        }

    /**
     * The container is the parent of the fragment's view; requireView throws IllegalStateException
     * when the fragment has no view.
     */
    override fun onCancel() =
        (delegate as SpecialEffectsController.Operation).run { cancel(fragment.requireView().parent as ViewGroup) }

    /**
     * The IME's content becomes a ClipData with its description and URI, marked as input-method
     * source, with the link URI and opts carried along. performReceiveContent returns the part
     * nobody consumed, so the result is true only when the view took all of it.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean =
        ViewCompat.performReceiveContent(
            delegate as View,
            ContentInfoCompat.Builder(ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri)), ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        ) == null

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat =
        when (origin) {
            // With origin 7 the delegate is a BaseActivity; otherwise it is a BaseFragment. Both
            // replace v's padding with the status-bar insets. The insets are returned unchanged,
            // so child views still receive them.
            7 ->
                (delegate as BaseActivity<*>).run {
                    // Only status-bar insets count: with a 72 px status bar on top the padding
                    // becomes 0, 72, 0, 0, and navigation-bar or keyboard insets add none.
                    val padding =
                        insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    logDebugWithTag(
                        logTag,
                        "setOnApplyWindowInsetsListener: $padding "
                    )
                    v.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                    insets
                }

            else -> // Fragment
                (delegate as BaseFragment<*>).run {
                    val padding =
                        insets.getInsets(WindowInsetsCompat.Type.statusBars())
                    logDebugWithTag(logTag, "setOnApplyWindowInsetsListener: $padding ")
                    v.setPadding(padding.left, padding.top, padding.right, padding.bottom)
                    insets
                }
        }

    /**
     * Any command routed here clicks the handle and returns performClick's result, true when a
     * click listener ran.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        (delegate as BottomSheetDragHandleView).performClick()

    /**
     * draw renders the whole view, background and children included, onto the given canvas.
     */
    override fun run(canvas: Canvas) =
        when (origin) {
            // With origin 10 the delegate must be a MaskableFrameLayout. Any other origin expects
            // a NavigationView.
            10 -> (delegate as MaskableFrameLayout).draw(canvas)
            else -> (delegate as NavigationView).draw(canvas)
        }
}
