/*
 * Shows the logged-in employee's profile and account actions. initData fetches employee info
 * through MainViewModel and fills the labels via setInfo, which also stores the mobile number that
 * the change-password entry needs. The click listeners open the account, password and privacy
 * screens, and the logout button asks the view model to log out before clearing local user data
 * and routing to the login screen.
 */
package com.mitator.delivery.main.fragment

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.commonbiz.launchprovider.LauncherClient
import com.mitator.delivery.commonbiz.mvvm.model.EmployeeInfoModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.main.activity.AccountSettingActivity
import com.mitator.delivery.main.activity.ChangePwdActivity
import com.mitator.delivery.main.activity.PrivacyActivity
import com.mitator.delivery.main.databinding.FragmentUserBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

class UserFragment : BaseMvvmFragment<FragmentUserBinding, MainViewModel>() {

    /**
     * Empty until setInfo runs after a successful load; while it is empty, tapping change password
     * does nothing.
     */
    private var mobile: String = ""

    override fun onViewBinding(): FragmentUserBinding {
        return FragmentUserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()

        // The LiveData carries a Kotlin Result: a success whose model reports failure or has null
        // data shows the server msg, and a failure shows the exception's message; the two checks
        // never both fire for one result.
        mViewModel.getEmployeeInfo().observe(this) { result ->
            if (result.isSuccess) {
                val employeeInfoModel = result.getOrThrow()
                val data = employeeInfoModel.data
                if (employeeInfoModel.isSuccess && data != null) {
                    setInfo(data)
                } else {
                    ToastUtils.showShort(employeeInfoModel.msg ?: "")
                }
            }
            result.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initListener() {
        super.initListener()
        getViewBinding()?.llAccountManage?.setOnClickListener {
            AccountSettingActivity.start(mContext)
        }
        getViewBinding()?.tvChangePwd?.setOnClickListener {
            // Guards against opening the password screen before the profile has loaded.
            if (mobile.isNotEmpty())
                ChangePwdActivity.start(mContext, mobile)
        }
        getViewBinding()?.llPrivacy?.setOnClickListener {
            PrivacyActivity.start(mContext)
        }
        getViewBinding()?.tvLogout?.setOnClickListener {
            // Each tap calls logout() and observes the LiveData that call returns for its result.
            mViewModel.logout().observe(this) {
                if (it.isSuccess) {
                    val baseModel = it.getOrThrow()
                    if (baseModel.isSuccess) {
                        // 退出登录后，清除其他数据
                        UserClient.clearUserInfo()
                        // Stored user info is cleared before the login screen is launched, and the
                        // host activity is then finished so this screen is left behind.
                        LauncherClient.goToLogin(mContext)
                        activity?.finish()
                    } else {
                        ToastUtils.showShort(baseModel.msg)
                    }
                }
                // Failures are split by connectivity: when the device is offline, a fixed
                // network-failure message replaces the exception's own message.
                if (it.exceptionOrNull() != null && !NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络连接失败！")
                } else if (it.exceptionOrNull() != null) {
                    ToastUtils.showShort(it.exceptionOrNull()?.message ?: "")
                }
            }

        }
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    private fun setInfo(data: EmployeeInfoModel.Data) {
        // The same mobile value both fills tvMobile and is handed to ChangePwdActivity later.
        mobile = data.mobile
        getViewBinding()?.tvUserName?.text = data.uname
        getViewBinding()?.tvUserRole?.text = data.deptPosition
        getViewBinding()?.tvCarsCount?.text = data.vehNum
        getViewBinding()?.tvEmpId?.text = data.id
        getViewBinding()?.tvDeptName?.text = data.deptName
        getViewBinding()?.tvMobile?.text = data.mobile
        getViewBinding()?.tvEmail?.text = data.mail
    }

    override fun lazyEnable(): Boolean {
        return false
    }
}
