/*
 * Dispatches a LiveData change by id. Ids 0 and 1 run callFuc as a no-argument function and ignore
 * the value. Any other id treats callFuc as a HomeActivity and either navigates or shows an
 * interstitial, depending on the value.
 */
package com.dream.baselib.utils

import androidx.lifecycle.Observer
import com.dream.common.adn.AdManager
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.splash.HomeActivity

class ActionObserver(private val callFuc: Any, private val id: Int) : Observer<Any?> {
    override fun onChanged(changed: Any?) {
        when(id) {
            0 -> (callFuc as Function0<*>).invoke()
            1 -> (callFuc as Function0<*>).invoke()
            else -> {
                (callFuc as HomeActivity).apply {
                    // Only the exact strings "1" and "2" trigger an action; any other value,
                    // including null, does nothing.
                    if (changed == "1") navController.navigate(R.id.navigationdashboard)
                    else if (changed == "2") {
                        AdManager.showHalfScreenAd(
                            "interstitial_ad_on_tab_1",
                            this
                        )
                    }
                }
            }
        }

    }
}
