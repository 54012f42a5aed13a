/*
 * Shows the delivery detail screen under the title "配送详情". It inflates its view binding and gets
 * MainViewModel from the shared factory. It fetches nothing: initData only switches the load view
 * to success right after the base setup.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityAcceptOrderDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

@Deprecated("")
class AcceptOrderDetailActivity :
    BaseMvvmActivity<ActivityAcceptOrderDetailBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AcceptOrderDetailActivity::class.java))
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> = MainViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        MainViewModelFactory.INSTANCE

    override fun onViewBinding(): ActivityAcceptOrderDetailBinding =
        ActivityAcceptOrderDetailBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // No request is made here, so the page leaves its load state as soon as base
        // initialisation ends.
        mBaseLoadService.showSuccess()
    }

    override fun isShowTitleBar(): Boolean = true

    override fun onBindBarTitleText(): String? = "配送详情"
}
