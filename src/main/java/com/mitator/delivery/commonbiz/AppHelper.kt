/*
 * Lazily created singleton that App drives through a fluent chain: router, screen adaptation,
 * utilities, then SDKs gated by privacy consent. Each step returns the same instance. The lazy
 * block copies the App instance into mApplication when the singleton is first built, so
 * App.onCreate must have assigned it before getInstance is called. initLazySDKs can be called
 * again after the user agrees, and hasInitLazy keeps the map setup to a single run.
 */
package com.mitator.delivery.commonbiz

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import kotlin.LazyThreadSafetyMode
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import me.jessyan.autosize.utils.ScreenUtils
import android.app.Activity
import android.content.res.Configuration
import android.util.Log

class AppHelper private constructor() {
    private var hasInitLazy = false

    fun initRouter(): AppHelper {
        ARouter.init(mApplication)
        return this
    }

    fun initAutoSize(): AppHelper {
        AutoSizeLog.setDebug(false)
        // Excluding the system font scale makes sp text follow the design size only.
        AutoSizeConfig.getInstance().isExcludeFontScale = true
        AutoSizeConfig.getInstance().getUnitsManager()
            .setSupportDP(true)
            .setSupportSP(true)
        AutoSizeConfig.getInstance().setOnAdaptListener(object: onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity?) {
                // Screen size is read again before each adaptation, so a rotation is picked up on
                // the next activity adapt.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                var isHorizontalScreen = (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE)
                // Landscape swaps the 360 by 640 dp design to 640 by 360, so the design size
                // matches the current orientation.
                if (isHorizontalScreen){
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
                }else{
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
                }
            }

            override fun onAdaptAfter(target: Any?, activity: Activity?) {
                Log.d("AutoSizeConfig", "onAdaptAfter: ")
            }
        })
        return this
    }

    fun initUtils(): AppHelper {
        Utils.init(mApplication)
        KeyboardUtils.clickBlankArea2HideSoftInput() //点击空白位置 隐藏软键盘
        return this
    }

    fun initLazySDKs(): AppHelper {
        // Both conditions are checked on every call, so a call made after agreement performs the
        // map setup.
        if (PrivacyClient.hasAgreePrivacy() && !hasInitLazy) {
            initAMap()
            hasInitLazy = true
        }
        return this
    }

    private fun initAMap(): AppHelper {
        // 需要在地图SDK使用前调用
        MapsInitializer.updatePrivacyShow(mApplication, true, true)
        MapsInitializer.updatePrivacyAgree(mApplication, true)
        return this
    }

    companion object {
        internal lateinit var mApplication: Application
        /**
         * SYNCHRONIZED makes every caller see one instance. The block assigns mApplication before
         * building it, so the init methods find it set once getInstance returns.
         */
        private val lazyInstance: AppHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            mApplication = App.getInstance()
            return@lazy AppHelper()
        }

        fun getInstance(): AppHelper = lazyInstance
    }
}
