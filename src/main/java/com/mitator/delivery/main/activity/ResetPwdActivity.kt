/*
 * Lets a user reset a forgotten password by phone. A tap on the get-code button requests a
 * verification code, keeps the returned data in validCodeReqNo and starts a countdown on that
 * button. confirmReset then validates the fields and sends phone, code, validCodeReqNo and the
 * password passed through SM2Utils.sm2Encrypt. It refuses to submit while validCodeReqNo is empty,
 * so a code must first be requested successfully on this screen. Both requests are observed with
 * this activity as owner, with a success branch that needs isSuccess and non-null data and a
 * failure branch that toasts either a network message or the exception text.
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
import com.mitator.delivery.main.databinding.ActivityForgetPwdBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import com.mitator.delivery.main.utils.SM2Utils

class ResetPwdActivity: BaseMvvmActivity<ActivityForgetPwdBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ResetPwdActivity::class.java))
        }
    }

    private var pwdVisible = false // 密码是否可见

    private var textCountDownTimer: TextCountDownTimer? = null

    /**
     * Request number from the last successful code request. It stays empty until then, and
     * confirmReset blocks submission while it is empty.
     */
    private var validCodeReqNo = ""

    override fun onViewBinding(): ActivityForgetPwdBinding {
        return ActivityForgetPwdBinding.inflate(layoutInflater)
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // Nothing is fetched when the screen opens, so the content state is shown at once.
        mBaseLoadService.showSuccess()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivClose?.setOnClickListener {
            finish()
        }
        viewBinding?.ivTogglePwdVisibility?.setOnClickListener {
            pwdVisible = !pwdVisible
            viewBinding?.ivTogglePwdVisibility?.setImageResource(if (pwdVisible) R.drawable.ic_show_pwd else R.drawable.ic_hide_pwd)
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it.
            viewBinding?.loginEdtPassword?.transformationMethod = if (pwdVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor at the end of the text, for example at index 6 for "abc123". Empty
            // or null text gives 0.
            viewBinding?.loginEdtPassword?.let { it.setSelection(it.text?.toString()?.length ?: 0) }
        }
        viewBinding?.tvGetCode?.setOnClickListener {
            // Spaces are stripped, so an entry typed as "123 4567 8901" reaches checkPhoneNum as
            // 11 characters.
            val phoneNum = (viewBinding?.loginEdtPhone?.text?.toString() ?: "").replace(" ", "")
            if (checkPhoneNum(phoneNum, "手机号码")) {
                //倒计时中不再重复获取验证码
                val counting = textCountDownTimer?.let { it.restTimeSecond > 0 } ?: false
                if (!counting) {
                    // A tap during the countdown skips this request but still moves focus to the
                    // code field below.
                    mViewModel.getPhoneValidCode(phoneNum).observe(this) {
                        it.onSuccess {
                            if (it.isSuccess() && it.data != null) {
                                // Only a reply that reports success with non-null data starts the
                                // countdown and records the request number. Any other reply just
                                // shows its message.
                                textCountDownTimer =
                                    TextCountDownTimer(this,
                                        30000,
                                        1000,
                                        viewBinding?.tvGetCode,
                                        "获取验证码",
                                        null,
                                        null,
                                        false
                                    )
                                textCountDownTimer?.start()
                                validCodeReqNo = it.data ?: ""
                            } else {
                                ToastUtils.showShort(it.msg)
                            }
                        }
                        it.onFailure {
                            // Connectivity is checked when the failure arrives, which decides
                            // between the fixed network message and the exception's message.
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort("网络连接失败！")
                            } else {
                                ToastUtils.showShort(it.message ?: "")
                            }
                        }
                    }
                }
                viewBinding?.loginEdtCode?.requestFocus()
            }
        }
        viewBinding?.tvConfirm?.setOnClickListener {
            confirmReset()
        }
    }

    /**
     * Only the length is checked, and anything other than exactly 11 characters fails. Empty input
     * gets an empty-field toast, other input a format toast, and edtName is inserted into either.
     */
    private fun checkPhoneNum(phoneNum: String, edtName: String): Boolean {
        if (phoneNum.length != 11) {
            if (TextUtils.isEmpty(phoneNum)) ToastUtils.showLong("${edtName}不能为空！") else ToastUtils.showLong(
                "${edtName}格式不正确！"
            )
            return false
        }
        return true
    }

    private fun checkNull(value: String, edtName: String): Boolean {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showLong("${edtName}不能为空！")
            return false
        }
        return true
    }

    private fun confirmReset() {
        KeyboardUtils.hideSoftInput(this)
        val phone = (viewBinding?.loginEdtPhone?.text?.toString() ?: "").replace(" ", "")
        val code = viewBinding?.loginEdtCode?.text?.toString() ?: ""
        val newPwd = viewBinding?.loginEdtPassword?.text?.toString() ?: ""
        // The checks run in order (phone, code, password, request number) and stop at the first
        // failure, so at most one toast appears.
        if (!checkPhoneNum(phone, "手机号")) return
        if (!checkNull(code, "验证码")) return
        if (!checkNull(newPwd, "密码")) return
        // An empty request number means no code request succeeded, so the code is rejected here
        // without calling the server.
        if (TextUtils.isEmpty(validCodeReqNo)) {
            ToastUtils.showShort("验证码不正确")
            return
        }
        showLoadingView(null)
        // Only the new password goes through SM2Utils. Phone, code and request number are sent as
        // entered.
        val encryptedPwd = SM2Utils.sm2Encrypt(newPwd)
        val params = hashMapOf<String, String>()
        params["phone"] = phone
        params["validCode"] = code
        params["validCodeReqNo"] = validCodeReqNo
        params["newPassword"] = encryptedPwd
        mViewModel.findPasswordByPhone(params).observe(this) {
            it.onSuccess {
                // The screen closes only on success with data. Otherwise it stays open and shows
                // the server message.
                if (it.isSuccess() && it.data != null) {
                    finish()
                } else {
                    ToastUtils.showShort(it.msg.toString())
                }
                clearStatus()
            }
            it.onFailure {
                // clearStatus is called in both branches, after the success handling and before
                // the failure toast.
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
