/*
 * Looks up other modules' launch providers through ARouter by the route paths in ModuleLaunchPath
 * and passes navigation requests on to them. Each goTo method resolves its provider again on every
 * call instead of caching it.
 */
package com.mitator.delivery.commonbiz.launchprovider

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.Result

/**
 * 模块间跳转路由集合类
 */
object LauncherClient {

    //按路由路径获取对应模块的服务
    private fun <T : IProvider> getServiceByName(serviceName: String): T {
        // The cast to T is unchecked, so the type argument the caller picks must match the
        // provider registered at that path. This line does not verify it.
        return ARouter.getInstance()
                .build(serviceName)
                .navigation() as T
    }

    fun goToLogin(context: Context) {
        val mainLaunchProvider =
            getServiceByName<MainLaunchProvider>(ModuleLaunchPath.MODULE_MAIN)
        mainLaunchProvider.goToLogin(context)
    }

    fun goToCommonWebView(context: Context, bundle: Bundle) {
        val webLaunchProvider: WebLaunchProvider = getServiceByName(ModuleLaunchPath.MODULE_WEB)
        webLaunchProvider.goToWebView(context, bundle)
    }

    /**
     * The callback is optional and is handed unchanged to the scan provider, which reports the
     * parsed string and the zxing Result through it.
     */
    fun goToQrScan(context: Context, callBack: ((parseResult: String, result: Result?) -> Unit)? = null){
        getServiceByName<QrScanLaunchProvider>(ModuleLaunchPath.MODULE_QRSCAN).let {
            it.goToQrScan(context, callBack)
        }
    }

    //去主页
    fun goToMainActivity(context: Context) {
    }
}
