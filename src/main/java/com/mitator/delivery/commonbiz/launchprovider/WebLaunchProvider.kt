package com.mitator.delivery.commonbiz.launchprovider

import android.content.Context
import android.os.Bundle

/**
 * 模块间页面跳转
 */
interface WebLaunchProvider: LaunchProvider {

    /**
     * 去通用web页
     */
    fun goToWebView(context: Context, bundle: Bundle)
}
