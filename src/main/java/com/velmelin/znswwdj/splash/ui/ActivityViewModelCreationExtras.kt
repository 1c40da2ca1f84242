/*
 * Supplies CreationExtras for a ViewModel, using the given producer when there is one and
 * otherwise the host activity's default extras.
 */
package com.velmelin.znswwdj.splash.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
		?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
