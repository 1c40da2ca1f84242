/*
 * LiveData that flags each new value as pending and routes every observer through a
 * DispatchFunction that holds this instance.
 */
package com.dream.baselib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val dispatch = DispatchFunction(0, this, observer)
        super.observe(owner) { dispatch(it) }
    }

    override fun setValue(value: T?) {
        // Set before super dispatches, so the flag is already true when active observers run;
        // postValue also ends up here.
        pending.set(true)
        super.setValue(value)
    }
}
