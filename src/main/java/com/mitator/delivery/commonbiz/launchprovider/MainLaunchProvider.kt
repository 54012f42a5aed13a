package com.mitator.delivery.commonbiz.launchprovider

import android.content.Context

/**
 * 模块间页面跳转
 */
interface MainLaunchProvider : LaunchProvider {

    /**
     * 去登录页
     */
    fun goToLogin(context: Context)

}
