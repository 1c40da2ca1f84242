/*
 * Shows a splash screen with a progress bar and then moves on to the next screen. initView records
 * whether the launch came from the uninstall shortcut, registers a resolver that builds a
 * HomeActivity intent, prepares a lazy progress coroutine and passes intoHome to the privacy check
 * as its callback. intoHome cancels the progress job and picks the destination from the shortcut
 * flag and the type extra.
 */
package com.velmelin.znswwdj.splash.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.common.manager.UninstallRetainManager
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.UninstallRetainActivity
import com.velmelin.znswwdj.databinding.ActivitySplashBinding
import com.velmelin.znswwdj.splash.HomeActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.logDebugWithTag

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {

        // Set the maximum progress of the progress bar to the splash screen duration
        binding.progressBar.max = splashDurationMillis.toInt()

        // 检查是否需要导航到卸载拦截页面
        UninstallRetainManager.fromUninstallShortcut  = intent?.getBooleanExtra("com.dream.common.action.UNINSTALL_SHORTCUT", false) ?: false
        logDebugWithTag("UninstallRetainManager", "handleEntryIntent fromUninstallShortcut:  ${UninstallRetainManager.fromUninstallShortcut}")
        // Once fromUninstallShortcutSet is true this step leaves it alone, and while it is false
        // it copies the current launch's flag.
        if (!UninstallRetainManager.fromUninstallShortcutSet) {
            UninstallRetainManager.fromUninstallShortcutSet = UninstallRetainManager.fromUninstallShortcut
        }
        UninstallRetainManager.resolver = { context: Context -> Intent(context, HomeActivity::class.java) }
        // Because the job is lazy, the loop runs only after something starts the job. With 1500 ms
        // and 10 ms steps it sets progress to 0, 10, and so on up to 1500, which is 151 updates,
        // and then calls intoHome.
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            var progress = INITIAL_STATE

            while (progress <= splashDurationMillis.toInt()) {
                binding.progressBar.progress = progress
                delay(progressStep)
                progress += progressStep.toInt()
            }

            // After the progress is complete, navigate to the next screen
            intoHome()
        }

        PrivacyManager.checkPrivacyAgreement(this, this::intoHome)

    }

    fun intoHome(){
        // progressJob is lateinit and is assigned in initView before the privacy check, so
        // intoHome must not run before initView.
        progressJob.cancel(null)
        val readerType = intent.getStringExtra("type")
        logDebugWithTag(TAG, "intoHome: $readerType ")
        // A shortcut launch goes to UninstallRetainActivity. Otherwise HomeActivity opens unless
        // the type extra is Foreground, in which case the splash only closes.
        if (UninstallRetainManager.fromUninstallShortcut) {
            logDebugWithTag("UninstallRetainManager", "navigateToRetain:  ")
            val intent = Intent(this, UninstallRetainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        } else if (readerType != "Foreground") {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    lateinit var progressJob : Job
    
    // Splash screen duration in milliseconds
    val splashDurationMillis = 1500L

    // Progress increment interval in milliseconds
    val progressStep = 10L

    override fun loadData() {

    }

    override fun initObserver() {

    }
}
