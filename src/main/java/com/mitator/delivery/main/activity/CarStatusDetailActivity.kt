/*
 * Shows a titled screen, "详情页", that shares MainViewModel through the common factory, inflates its
 * binding and only marks the load state as successful, without loading any data.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityCarStatusDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 卡车状态详情
 */
@Deprecated("")
class CarStatusDetailActivity : BaseMvvmActivity<ActivityCarStatusDetailBinding, MainViewModel>() {

    companion object {
        /**
         * Starts the screen with a bare Intent; nothing is passed in.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CarStatusDetailActivity::class.java))
        }
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityCarStatusDetailBinding {
        return ActivityCarStatusDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // Without this call the base class's load service would not switch to its success state,
        // even though nothing is fetched here.
        mBaseLoadService.showSuccess()
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "详情页"
    }
}
