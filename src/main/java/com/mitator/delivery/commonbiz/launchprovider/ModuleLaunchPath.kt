package com.mitator.delivery.commonbiz.launchprovider

/**
 * 模块端需要单独建一个包，用于对外提供跳转功能
 */
object ModuleLaunchPath {

    /**
     * 主模块
     */
    const val MODULE_MAIN = "/main/mainLaunchProviderImp"

    /**
     * 扫码模块
     */
    const val MODULE_QRSCAN = "/qrscan/qrLaunchProviderImp"

    /**
     * 通用web模块
     */
    const val MODULE_WEB = "/web/webLaunchProviderImp"
}
