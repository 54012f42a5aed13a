/*
 * Registers the web module's launch provider with ARouter; goToWebView opens the WEB_MAIN page,
 * passing the caller's bundle through as its extras.
 */
package com.mitator.delivery.web

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.launchprovider.ModuleLaunchPath
import com.mitator.delivery.commonbiz.launchprovider.WebLaunchProvider

/**
 * ARouter finds this class by the ModuleLaunchPath.MODULE_WEB path, so callers look it up by that
 * path.
 */
@Route(path = ModuleLaunchPath.MODULE_WEB)
class WebLaunchProviderImp : WebLaunchProvider {
    override fun goToWebView(context: Context, bundle: Bundle) {
        ARouter.getInstance().build(AppPagePath.WEB_MAIN).with(bundle).navigation(context)
    }

    override fun init(context: Context) {
    }
}
