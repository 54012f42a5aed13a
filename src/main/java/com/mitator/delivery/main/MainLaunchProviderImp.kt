package com.mitator.delivery.main

import android.content.Context
import com.mitator.delivery.commonbiz.launchprovider.MainLaunchProvider
import com.mitator.delivery.main.activity.LoginIndexActivity

class MainLaunchProviderImp : MainLaunchProvider {
    override fun goToLogin(context: Context) {
        LoginIndexActivity.start(context)
    }

    override fun init(context: Context) {

    }
}
