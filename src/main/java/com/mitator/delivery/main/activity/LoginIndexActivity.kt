/*
 * Entry page that gates login behind privacy consent. When no agreement is stored, it shows a
 * dialog that cannot be dismissed: agreeing stores consent and calls initLazySDKs, and quitting
 * finishes every activity. Separately, the login button opens LoginActivity only after the user
 * ticks the on-page checkbox. Both the page hint and the dialog's clause text open the policy
 * pages through the router.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.AppHelper
import com.mitator.delivery.commonbiz.PrivacyClient
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityLoginIndexBinding
import com.mitator.delivery.main.databinding.PrivacyDialogLayoutBinding

/**
 * 启动页：隐私协议确认后进入登录
 */
class LoginIndexActivity : BaseActivity<ActivityLoginIndexBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginIndexActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Starts unchecked on every launch, even when consent is already stored. Each tap flips it and
     * swaps the check icon in step, and nothing persists it.
     */
    private var checkPrivacy: Boolean = false

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isShowCommonBg(): Boolean {
        return false
    }

    override fun onViewBinding(): ActivityLoginIndexBinding {
        return ActivityLoginIndexBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        if (!PrivacyClient.hasAgreePrivacy()) {
            showPrivacyDialog()
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.tvPrivacyHint?.setOnClickCallBack { index -> openPolicy(index) }

        viewBinding?.ivPrivacyCheck?.setOnClickListener {
            checkPrivacy = !checkPrivacy
            viewBinding?.ivPrivacyCheck?.setImageResource(if (checkPrivacy) R.drawable.ic_login_check else R.drawable.ic_login_uncheck)
        }

        viewBinding?.tvLogin?.setOnClickListener {
            if (checkPrivacy) {
                LoginActivity.start(this)
            } else {
                ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            }
        }
    }

    private fun showPrivacyDialog() {
        val dialogBinding = PrivacyDialogLayoutBinding.inflate(layoutInflater)
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so
        // only the agree or quit buttons end it.
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
        dialogBinding.tvClause.setOnClickCallBack { index -> openPolicy(index) }
        dialogBinding.tvPrivateAgree.setOnClickListener {
            PrivacyClient.doAgreePrivacy()
            AppHelper.getInstance().initLazySDKs()
            dialog.dismiss()
        }
        // The dialog is dismissed before all activities are finished, so it does not outlive its
        // window.
        dialogBinding.tvPrivateQuit.setOnClickListener {
            dialog.dismiss()
            ActivityUtils.finishAllActivities()
        }
        dialog.show()
    }

    private fun openPolicy(index: Int) {
        val param = HashMap<String, String>()
        // Index 0 of the clickable text opens the user policy and any other index opens the
        // privacy policy. The string flags "1" ask the web page for a title bar and a back button.
        param["path"] = if (index == 0) "http://policy.example:9090/system/UserPolicy.html" else "http://policy.example:9090/system/PrivacyPolicy.html"
        param["isShowTitle"] = "1"
        param["isShowBack"] = "1"
        RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, param, false, null)
    }
}
