/*
 * Application subclass that stores itself in a static field before anything else, so getInstance
 * works during startup. It then runs SDK setup only in the main process. Other processes on
 * Android P and later give WebView a data directory suffix named after the process. It also
 * exposes the top activity, narrowed to BaseActivity where possible.
 */
package com.mitator.delivery.commonbiz

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ProcessUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity

/**
 *    desc   : 初始化application
 */
open class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so secondary dex files are loaded before onCreate runs.
        MultiDex.install(base)
    }

    override fun onCreate() {
        // Assigned before super.onCreate so any code that runs during creation can already call
        // getInstance.
        mApplication = this
        super.onCreate()
        if (ProcessUtils.isMainProcess()) {
            initLaunchConfig()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = ProcessUtils.getCurrentProcessName()
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initLaunchConfig() {
        AppHelper.getInstance().initRouter()
            .initAutoSize()
            .initUtils()
            .initLazySDKs()
    }

    open fun getTopActivity(): Activity? =
        ActivityUtils.getTopActivity()

    open fun getTopBaseActivity(): BaseActivity<*>? {
        val activity = getInstance().getTopActivity()
        // Returns null when there is no top activity or when it is not a BaseActivity.
        return if (activity is BaseActivity<*>) activity else null
    }

    companion object {
        private lateinit var mApplication: App

        /**
         * 返回Application的上下文 (生命周期和Application一致)
         */
        fun getInstance(): App = mApplication
        var mIsAppInBackground: Boolean = false
    }
}
