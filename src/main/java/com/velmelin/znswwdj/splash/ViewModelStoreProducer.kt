/*
 * Returns the activity's ViewModelStore, scoping ViewModels looked up through it to that activity.
 */
package com.velmelin.znswwdj.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
