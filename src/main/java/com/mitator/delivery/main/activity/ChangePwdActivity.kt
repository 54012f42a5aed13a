/*
 * Password-reset screen for a mobile number handed in by the launching intent. Tapping the code
 * button requests an SMS verification code for that number. A successful request starts a
 * 30-second countdown on the button and keeps the request number the server returns. Confirming
 * checks the inputs, encrypts the new password with SM2 and sends phone, code, request number and
 * encrypted password through the view model. The activity closes only when that response reports
 * success and carries data.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.common.widget.TextCountDownTimer
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityChangePwdBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import com.mitator.delivery.main.utils.SM2Utils

class ChangePwdActivity : BaseMvvmActivity<ActivityChangePwdBinding, MainViewModel>() {

    companion object {
        const val KEY_MOBILE = "key_mobile"

        /**
         * The number travels under KEY_MOBILE and is read back in initData; it is not checked
         * here, only when the user acts.
         */
        fun start(context: Context, mobile: String) {
            val intent = Intent(context, ChangePwdActivity::class.java)
            intent.putExtra(KEY_MOBILE, mobile)
            context.startActivity(intent)
        }
    }

    override fun onViewBinding(): ActivityChangePwdBinding = ActivityChangePwdBinding.inflate(layoutInflater)
    override fun onBindViewModel(): Class<MainViewModel>  = MainViewModel::class.java
    override fun onBindViewModelFactory(): ViewModelProvider.Factory = MainViewModelFactory.INSTANCE

    private var pwdVisible = false
    private var textCountDownTimer: TextCountDownTimer? = null
    /**
     * Empty until a code request succeeds; confirmReset refuses to submit while it is still empty,
     * even if a code was typed.
     */
    private var validCodeReqNo: String = ""
    private var mobile = ""

    override fun isShowTitleBar() = true
    override fun onBindBarTitleText() = "修改密码"

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, which checkPhoneNum later rejects with the
        // "cannot be empty" toast.
        mobile = intent.getStringExtra(KEY_MOBILE) ?: ""
        viewBinding?.tvMobile?.text=mobile
        mBaseLoadService.showSuccess()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivTogglePwdVisibility?.setOnClickListener {
            pwdVisible=!pwdVisible
            viewBinding?.ivTogglePwdVisibility?.setImageResource(if(pwdVisible) R.drawable.ic_show_pwd else R.drawable.ic_hide_pwd)
            // Swapping the transformation method resets the caret, so the next line puts it back
            // at the end of the text, or at 0 when the text is null.
            viewBinding?.loginEdtPassword?.transformationMethod=if(pwdVisible)HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            viewBinding?.loginEdtPassword?.setSelection(viewBinding?.loginEdtPassword?.text?.toString()?.length ?: 0)
        }
        viewBinding?.tvGetCode?.setOnClickListener {
            if (checkPhoneNum(mobile, "手机号码")) {
                // Only request a new code when no countdown is still running
                if (textCountDownTimer == null || (textCountDownTimer?.restTimeSecond ?: 0) <= 0) {
                    // This branch runs only when no timer exists yet or the previous one has
                    // counted down to zero seconds.
                    mViewModel.getPhoneValidCode(mobile).observe(this) {
                        it.onSuccess { model ->
                            if(model.isSuccess() && model.data != null){
                                // 30 * 1000 ms in total with a 1000 ms tick blocks a new request
                                // for about 30 seconds. The request number is stored only when the
                                // response is successful and has data.
                                textCountDownTimer = TextCountDownTimer(this@ChangePwdActivity, 30 * 1000, 1000, viewBinding?.tvGetCode, "获取验证码", null, null, false)
                                textCountDownTimer?.start()
                                validCodeReqNo = model.data
                            }else {
                                ToastUtils.showShort(model.msg)
                            }
                        }
                        it.onFailure {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort("网络连接失败！")
                            } else {
                                ToastUtils.showShort(it.message ?: "")
                            }
                        }
                    }
                }
                // Runs whenever the phone check passes, even if the countdown skipped the request
                // or the request then fails.
                viewBinding?.loginEdtCode?.requestFocus()
            }
        }
        viewBinding?.tvConfirm?.setOnClickListener {
            confirmReset()
        }
    }

    /**
     * Only the length is tested, so any 11-character string passes. An empty string gets the
     * "cannot be empty" message, and any other wrong length, such as 10 characters, gets the
     * "format incorrect" message.
     */
    private fun checkPhoneNum(phone: String, msg: String): Boolean {
        if (phone.length != 11) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLong("${msg}不能为空！")
            } else {
                ToastUtils.showLong("${msg}格式不正确！")
            }
            return false
        }
        return true
    }

    private fun checkNull(code: String, msg: String): Boolean {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("${msg}不能为空！")
            return false
        }
        return true
    }

    /**
     * The checks run in order: phone, code, password, then request number. The first failure shows
     * a toast and returns before the loading view appears.
     */
    private fun confirmReset() {
        KeyboardUtils.hideSoftInput(this)
        val code = viewBinding?.loginEdtCode?.text?.toString() ?: ""
        val pwd = viewBinding?.loginEdtPassword?.text?.toString() ?: ""

        if(!checkPhoneNum(mobile,"手机号")){
            return
        }
        if(!checkNull(code,"验证码")){
            return
        }
        if(!checkNull(pwd,"密码")){
            return
        }
        if(TextUtils.isEmpty(validCodeReqNo)){
            ToastUtils.showShort("验证码不正确")
            return
        }

        showLoadingView(null)
        // Only the password is encrypted; the phone, code and request number go into the map as
        // entered.
        val encryptedPwd = SM2Utils.sm2Encrypt(pwd)
        val params = HashMap<String,String>()
        params["phone"] = mobile
        params["validCode"] = code
        params["validCodeReqNo"] = validCodeReqNo
        params["newPassword"] = encryptedPwd

        // clearStatus runs on both the success and failure paths. On success it runs after the
        // activity finishes or after the server message is shown.
        mViewModel.findPasswordByPhone(params).observe(this){
            it.onSuccess { model ->
                if(model.isSuccess() && model.data!=null){
                    finish()
                }else {
                    ToastUtils.showShort(model.msg.toString())
                }
                clearStatus()
            }
            it.onFailure {
                clearStatus()
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络连接失败！")
                } else {
                    ToastUtils.showShort(it.message ?: "")
                }
            }
        }
    }

}
