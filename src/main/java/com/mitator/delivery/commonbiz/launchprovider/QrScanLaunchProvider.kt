package com.mitator.delivery.commonbiz.launchprovider

import android.content.Context

import com.google.zxing.Result

/**
 * 模块间页面跳转
 */
interface QrScanLaunchProvider: LaunchProvider {

    /**
     * 去扫码页，解析结果会通过回调函数返回出去
     */
    fun goToQrScan(context: Context, callBack: ((parseResult:String, result: Result?)->Unit)?)

}
