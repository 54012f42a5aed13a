/*
 * A bare screen whose only work is inflating its view binding for the base activity; start opens
 * it from any caller.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.main.databinding.ActivityEmptyActivityBinding

class EmptyActivity : BaseActivity<ActivityEmptyActivityBinding>() {

    companion object {
        /**
         * Launches this screen with an explicit intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, EmptyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onViewBinding(): ActivityEmptyActivityBinding {
        return ActivityEmptyActivityBinding.inflate(layoutInflater)
    }
}
