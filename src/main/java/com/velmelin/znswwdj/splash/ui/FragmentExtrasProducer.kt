/*
 * Supplies CreationExtras for creating a view model: the given producer's non-null result,
 * otherwise the host activity's defaults. requireActivity throws when the fragment is detached.
 */
package com.velmelin.znswwdj.splash.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
