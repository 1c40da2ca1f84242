/*
 * Main screen whose bottom navigation bar is bound to the NavHostFragment's controller. It holds
 * an activity-scoped TheOldAlmanacViewModel and observes the toFragment bus event.
 */
package com.velmelin.znswwdj.splash

import androidx.core.view.inputmethod.CallbackAdapter
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActionObserver
import com.velmelin.znswwdj.R
import com.velmelin.znswwdj.databinding.ActivityHomeBinding
import com.velmelin.znswwdj.splash.viewmodel.TheOldAlmanacViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 主界面
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    lateinit var navController: NavController
    /**
     * Created lazily on first access and kept in this activity's ViewModelStore; the null extras
     * producer falls back to the activity's default extras.
     */
    private val vm : TheOldAlmanacViewModel by ViewModelLazy(
        TheOldAlmanacViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        ViewModelExtrasProducer(null, this)
    )
    override fun initStatusBar() {}

    override fun initNavigation() {
        navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

        binding.bottomNavigation.apply {
            setupWithNavController(navController)
            itemIconTintList = null
            // Replaces the item-selected listener that setupWithNavController installed, so tab
            // selection is handled by this adapter instead.
            setOnItemSelectedListener(CallbackAdapter(this@HomeActivity, 14))
        }
    }

    override fun initObservers() {
        // Bound to this activity's lifecycle, so events arrive only while it is active.
        LiveEventBus.get<Any>("toFragment").observe(this, ActionObserver(this, 2))
    }

    override fun initListeners() {}
    override fun initData() {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
