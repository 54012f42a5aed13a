/*
 * Settings page with two rows. Each row opens one policy document in the app's web page through
 * the router, asking for a title bar and a back button, under a fixed bar title.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.main.databinding.ActivityPrivacyBinding

/**
 * 隐私：用户协议、隐私政策
 */
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    override fun onViewBinding(): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(layoutInflater)
    }

    override fun onBindBarTitleText(): String {
        return "隐私"
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.llUserAgreement?.setOnClickListener {
            openPage("http://policy.example:9090/system/UserPolicy.html")
        }
        viewBinding?.llPrivacyAgreement?.setOnClickListener {
            openPage("http://policy.example:9090/system/PrivacyPolicy.html")
        }
    }

    /**
     * The flags are strings rather than booleans, and "1" turns each one on. The last two
     * arguments to dispatchToOpenPage are passed exactly as LoginIndexActivity passes them.
     */
    private fun openPage(path: String) {
        val param = HashMap<String, String>()
        param["path"] = path
        param["isShowTitle"] = "1"
        param["isShowBack"] = "1"
        RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, param, false, null)
    }
}
