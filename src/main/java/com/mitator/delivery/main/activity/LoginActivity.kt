/*
 * Runs the login screen, where a user signs in with an account and password or with a phone number
 * and SMS code. initListener wires every control; the click handlers change the mode flags, the
 * privacy flag and the countdown state that the later login calls read. A code request must
 * succeed before an SMS login can be sent, because its response supplies the request number
 * included in that login. Both login paths observe a result from MainViewModel, save the returned
 * token through UserClient and then open MainActivity.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.common.widget.TextCountDownTimer
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.LoginDelegate
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityLoginNewBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import com.mitator.delivery.main.utils.SM2Utils

/**
 * Screen built on BaseMvvmActivity, where the overrides below turn off the title bar and common
 * background and supply the binding, view model class and factory the base class needs.
 */
class LoginActivity : BaseMvvmActivity<ActivityLoginNewBinding, MainViewModel>(), LoginDelegate {

    companion object{
        fun start(context: Context){
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set by the checkbox handler; login is refused while it is false.
     */
    private var checkPrivacy:Boolean = false

    /**
     * False means SMS mode, which is the starting state; it selects loginByPass or loginByCode and
     * is flipped by the mode switch.
     */
    private var loginByPwd:Boolean = false

    private var pwdVisible = false

    /**
     * Stays null until the first code request succeeds; while its remaining seconds are above
     * zero, a new request is blocked.
     */
    private var textCountDownTimer: TextCountDownTimer? = null

    /**
     * Empty until a code request succeeds; loginByCode refuses to send while it is empty and
     * otherwise sends it with the typed code.
     */
    private var validCodeReqNo: String = ""

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isShowCommonBg(): Boolean {
        return false
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onViewBinding(): ActivityLoginNewBinding {
        return ActivityLoginNewBinding.inflate(layoutInflater)
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun initData() {
        super.initData()
        // Nothing is loaded when the page opens, so the load service is switched straight to its
        // success state.
        mBaseLoadService.showSuccess()
    }

    override fun initListener() {
        super.initListener()

        // Index 0 and index 1 each open a web page with its title and back button shown; any other
        // index does nothing.
        viewBinding?.tvPrivacyHint?.setOnClickCallBack {index->
            when(index) {
                0->{
                    val param = HashMap<String, String>()
                    param["path"] = "http://policy.example:9090/system/UserPolicy.html"
                    param["isShowTitle"] = "1"
                    param["isShowBack"] = "1"
                    RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, param, false, null)
                }
                1->{
                    val param = HashMap<String, String>()
                    param["path"] = "http://policy.example:9090/system/PrivacyPolicy.html"
                    param["isShowTitle"] = "1"
                    param["isShowBack"] = "1"
                    RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, param, false, null)
                }
            }
        }

        viewBinding?.ivPrivacyCheck?.setOnClickListener {
            checkPrivacy = !checkPrivacy
            viewBinding?.ivPrivacyCheck?.setImageResource(if (checkPrivacy) R.drawable.ic_login_check else R.drawable.ic_login_uncheck)
        }

        // 显示/隐藏密码按钮
        viewBinding?.ivTogglePwdVisibility?.setOnClickListener {
            // 切换密码可见状态
            pwdVisible = !pwdVisible
            // 更新图标状态
            viewBinding?.ivTogglePwdVisibility?.setImageResource(if (pwdVisible) R.drawable.ic_show_pwd else R.drawable.ic_hide_pwd)
            // 切换EditText输入类型
            viewBinding?.loginEdtPassword?.transformationMethod = if (pwdVisible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // 保持光标位置在最后
            viewBinding?.loginEdtPassword?.setSelection(viewBinding?.loginEdtPassword?.text?.toString()?.length ?: 0)
        }

        // Each click flips the mode and swaps the visible form, so the first click moves from SMS
        // mode to password mode and shows the forgot-password link.
        viewBinding?.tvChangeLoginType?.setOnClickListener { view->
            loginByPwd = !loginByPwd
            if (loginByPwd){
                (view as TextView).text = "用手机号+短信验证码登录"
                viewBinding?.tvForgetPwd?.visibility = View.VISIBLE
                viewBinding?.llPwdLogin?.visibility = View.VISIBLE
                viewBinding?.llMobileLogin?.visibility = View.GONE
            }else {
                (view as TextView).text = "用账号+密码登录"
                viewBinding?.tvForgetPwd?.visibility = View.GONE
                viewBinding?.llPwdLogin?.visibility = View.INVISIBLE
                viewBinding?.llMobileLogin?.visibility = View.VISIBLE
            }
        }

        viewBinding?.tvForgetPwd?.setOnClickListener {
            ResetPwdActivity.start(this)
        }

        // 获取验证码
        viewBinding?.tvGetCode?.setOnClickListener {
            // Spaces are removed so that a grouped entry such as "138 0013 8000" counts as 11
            // characters.
            val phoneNum = (viewBinding?.loginEdtPhone?.text?.toString() ?: "").replace(" ", "")
            if (checkPhoneNum(phoneNum, "手机号码")) {
                // A request goes out only before the first countdown or after it ends; the timer
                // below runs 30000 ms in 1000 ms ticks, which is 30 seconds.
                if (textCountDownTimer == null || textCountDownTimer!!.restTimeSecond <= 0) {
                    mViewModel.getPhoneValidCode(phoneNum).observe(this) {result->
                        if (result.isSuccess){
                            val response = result.getOrThrow()
                            // A request succeeds only if the transport call succeeded, the server
                            // reports success and data is present; that data is stored as the
                            // request number.
                            if (response.isSuccess && response.data != null){
                                textCountDownTimer = TextCountDownTimer(this,
                                    30000L,
                                    1000L,
                                    viewBinding?.tvGetCode,
                                    "获取验证码",null,null,false)
                                textCountDownTimer?.start()
                                validCodeReqNo = response.data

                            }else {
                                ToastUtils.showShort(response.msg)
                            }
                        }
                        // A failed call shows a network message when the device is offline and the
                        // exception message otherwise.
                        if (result.exceptionOrNull() != null){
                            if (!NetworkUtils.isConnected()){
                                ToastUtils.showShort("网络连接失败！")
                            } else {
                                ToastUtils.showShort(result.exceptionOrNull()?.message ?: "")
                            }
                        }
                    }
                }
                // Once the number passes its check, focus moves to the code field even when the
                // countdown blocked a new request.
                viewBinding?.loginEdtCode?.requestFocus()
            }
        }
        viewBinding?.tvLogin?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The privacy flag is checked first, and only then does the mode choose the login
            // method.
            if (checkPrivacy){
                if (loginByPwd){
                    loginByPass()
                }else {
                    loginByCode()
                }
            }else{
                ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
            }
        }

    }

    /**
     * Only the length is checked, so any 11 characters pass; "1380013" has 7 and gets the format
     * message, while "" gets the empty message, both using tag as the field name.
     */
    private fun checkPhoneNum(phoneNum: String, tag: String): Boolean {
        if (phoneNum.length != 11) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showLong("${tag}不能为空！")
            } else {
                ToastUtils.showLong("${tag}格式不正确！")
            }
            return false
        }
        return true
    }

    /**
     * Returns false and shows a toast naming tag when value is empty; whitespace alone counts as
     * filled.
     */
    private fun checkNull(value: String,tag: String): Boolean {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showLong("${tag}不能为空！")
            return false
        }
        return true
    }

    /**
     * 跳转到主页面
     */
    private fun goMainActivity() {
        MainActivity.start(this)
        // The login screen is finished so that going back from the main screen does not return
        // here.
        finish()
    }

    private fun loginByPass() {
        val account: String = viewBinding?.loginEdtUsername?.text?.toString() ?: ""
        val password: String = viewBinding?.loginEdtPassword?.text?.toString() ?: ""
        if (!checkNull(account, "用户名")) {
            return
        }
        if (!checkNull(password, "密码")) {
            return
        }
        // Loading is shown only after both fields pass their checks, so a rejected input never
        // starts it.
        showLoadingView(null)
        // Only the SM2-encrypted form of the password goes into the request parameters.
        val sm2Password: String = SM2Utils.sm2Encrypt(password)

        val params = HashMap<String, String>()
        params["account"] = account
        params["password"] = sm2Password
        params["device"] = "APP"

        // The token is saved before navigation so the main screen opens after it is stored;
        // clearStatus runs after a completed response and after an exception.
        mViewModel.loginByPass(params).observe(this) {result->
            if (result.isSuccess){
                val response = result.getOrThrow()
                if (response.isSuccess && response.data != null){
                    val userToken = response.data
                    UserClient.saveUserToken(userToken)
                    goMainActivity()
                }else {
                    ToastUtils.showShort(response.msg.toString())
                }
                clearStatus()
            }
            if (result.exceptionOrNull() != null) {
                clearStatus()
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络连接失败！")
                } else {
                    ToastUtils.showShort(result.exceptionOrNull()?.message ?: "")
                }
            }
        }
    }

    private fun loginByCode() {
        val phoneNum: String = (viewBinding?.loginEdtPhone?.text?.toString() ?: "").replace(" ", "")
        val validCode: String = viewBinding?.loginEdtCode?.text?.toString() ?: ""
        if (!checkPhoneNum(phoneNum, "手机号")) {
            return
        }
        if (!checkNull(validCode, "验证码")) {
            return
        }
        // An empty request number means no code request has succeeded on this screen instance, so
        // the login is stopped before any call is made.
        if (validCodeReqNo.isEmpty()){
            ToastUtils.showShort("登录失败 验证码不正确")
            return
        }

        showLoadingView(null)

        val params = HashMap<String, String>()
        params["phone"] = phoneNum
        params["validCode"] = validCode
        params["validCodeReqNo"] = validCodeReqNo
        params["device"] = "app"

        // Results are handled the same way as in loginByPass: on success the token is saved and
        // the main screen opened, a server error shows its message, and a failed call shows a
        // network or exception message.
        mViewModel.loginByPhone(params).observe(this) {result->
            if (result.isSuccess){
                val response = result.getOrThrow()
                if (response.isSuccess && response.data != null){
                    val userToken = response.data
                    UserClient.saveUserToken(userToken)
                    goMainActivity()
                }else {
                    ToastUtils.showShort(response.msg.toString())
                }
                clearStatus()
            }
            if (result.exceptionOrNull() != null) {
                clearStatus()
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络连接失败！")
                } else {
                    ToastUtils.showShort(result.exceptionOrNull()?.message ?: "")
                }
            }
        }

    }

}
