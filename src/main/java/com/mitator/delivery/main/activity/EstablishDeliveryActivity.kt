/*
 * A deprecated screen that shows a title bar above an empty content area: it binds MainViewModel
 * through the shared factory, inflates its layout and immediately marks loading as finished.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityEstablishDeliveryBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 发起调度
 */
@Deprecated("")
class EstablishDeliveryActivity :
    BaseMvvmActivity<ActivityEstablishDeliveryBinding, MainViewModel>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EstablishDeliveryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * Shared singleton factory; it must be able to build the class returned by onBindViewModel.
     */
    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityEstablishDeliveryBinding {
        return ActivityEstablishDeliveryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // Nothing is fetched here, so the load service goes straight to its success state.
        mBaseLoadService.showSuccess()
    }

    /**
     * Enables the title bar whose text comes from onBindBarTitleText.
     */
    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "发起调度"
    }

}
