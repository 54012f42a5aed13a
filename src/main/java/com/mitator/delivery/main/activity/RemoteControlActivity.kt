/*
 * Shows the remote control screen with no title bar, and its exit text closes it.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.main.databinding.ActivityRemoteControlBinding

/**
 * 远程控制
 */
class RemoteControlActivity : BaseActivity<ActivityRemoteControlBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RemoteControlActivity::class.java))
        }
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun onViewBinding(): ActivityRemoteControlBinding {
        return ActivityRemoteControlBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.tvExit?.setOnClickListener {
            // Only ends this Activity and returns to the screen below.
            finish()
        }
    }
}
