/*
 * Registers under the main module's ARouter path so other modules can reach this module through
 * MainLaunchProvider: goToLogin opens the login screen and init does nothing.
 */
package com.mitator.delivery.main

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.mitator.delivery.commonbiz.launchprovider.MainLaunchProvider
import com.mitator.delivery.commonbiz.launchprovider.ModuleLaunchPath
import com.mitator.delivery.main.activity.LoginIndexActivity

@Route(path = ModuleLaunchPath.MODULE_MAIN)
class MainLaunchProviderImp : MainLaunchProvider {
    override fun goToLogin(context: Context) {
        LoginIndexActivity.start(context)
    }

    override fun init(context: Context) {

    }
}
