/*
 * Packs several unrelated one-argument callbacks into one class selected by id, casting callFuc
 * and observer to whatever each branch needs; a mismatched pairing fails with ClassCastException.
 * The file-level suppression lets the code compile against members the compiler would otherwise
 * reject as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dream.baselib.utils

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.velmelin.znswwdj.splash.bean.LifeIndex
import com.velmelin.znswwdj.splash.ui.HomeFragment
import com.velmelin.znswwdj.splash.ui.MainActivity
import kotlin.jvm.internal.Ref
import okhttp3.internal.cache.DiskLruCache

class DispatchFunction(private val id: Int, private val callFuc: Any?, private val observer: Any?) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        return when (id) {
            0 -> {
                val data = callFuc as SingleLiveData<*>
                @Suppress("UNCHECKED_CAST")
                val target = observer as Observer<Any?>
                // Deliver only once per pending value
                if (data.pending.compareAndSet(true, false)) {
                    target.onChanged(any)
                }
                Unit
            }
            1 -> {
                val fragment = callFuc as HomeFragment
                val index = observer as LifeIndex
                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                val bundle = Bundle()
                // Each value reads element 0 of its list, so any empty list throws
                // IndexOutOfBoundsException before the activity starts.
                bundle.putString("yundong", index.ultraviolet[0].index)
                bundle.putString("xiche", index.carWashing[0].index)
                bundle.putString("shushi", index.comfort[0].index)
                bundle.putString("ziwaixian", index.ultraviolet[0].index)
                bundle.putString("chuaunyi", index.dressing[0].index)
                bundle.putString("ganmao", index.coldRisk[0].index)
                intent.putExtras(bundle)
                fragment.requireActivity().startActivity(intent)
                Unit
            }
            // Returns false exactly once, for the first argument equal to observer, then marks the
            // ref so later matches return true; with observer "a", calls a, a, b give false, true,
            // true.
            2 -> (callFuc as Ref.BooleanRef).let { if (!it.element && any == observer) { it.element = true; false } else true }
            else -> synchronized(callFuc as DiskLruCache) { (observer as DiskLruCache.Editor).detach() }
        }
    }
}
