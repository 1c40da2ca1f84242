/*
 * Returns the caller's producer extras when available, otherwise the hosting activity's default
 * ViewModel creation extras.
 */
package com.velmelin.znswwdj.splash.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when the producer is null or returns null;
        // requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
