/*
 * Shows account information under the title "账户信息": once initData switches the load view to
 * success, it observes queryAccountInfo from MainViewModel and copies the returned fields into
 * eight text views.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.model.AccountInfoModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityAccountSettingBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

class AccountSettingActivity :
    BaseMvvmActivity<ActivityAccountSettingBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountSettingActivity::class.java))
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        MainViewModelFactory.INSTANCE

    override fun onViewBinding(): ActivityAccountSettingBinding =
        ActivityAccountSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()

        // Each emitted Result is handled in place: a response fills the views only when its
        // success flag is set and data is non-null; otherwise its msg is toasted, or an empty
        // string if msg is null. A failed Result toasts the exception message the same way.
        mViewModel.queryAccountInfo().observe(this) { result ->
            result.onSuccess {
                if (it.isSuccess && it.data != null) {
                    setInfo(it.data!!)
                } else {
                    ToastUtils.showShort(it.msg ?: "")
                }
            }
            result.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    /**
     * Fields are shown as received; because viewBinding is nullable, nothing is set when the
     * binding is gone.
     */
    private fun setInfo(data: AccountInfoModel.Data) {
        viewBinding?.tvName?.text = data.uname
        viewBinding?.tvGender?.text = data.sex
        viewBinding?.tvPhone?.text = data.mobile
        viewBinding?.tvEmail?.text = data.mail
        viewBinding?.tvAddress?.text = data.address
        viewBinding?.tvDepartment?.text = data.deptName
        viewBinding?.tvPosition?.text = data.deptPosition
        viewBinding?.tvEmployeeId?.text = data.id
    }

    override fun isShowTitleBar(): Boolean = true

    override fun onBindBarTitleText(): String? = "账户信息"

}
