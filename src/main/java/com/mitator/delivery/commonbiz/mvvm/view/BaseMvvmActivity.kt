/*
 * Adds a view model to the shared activity base. initParam creates it from the subclass's factory
 * and class, and the init status is shown once the common view is built.
 */
package com.mitator.delivery.commonbiz.mvvm.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

/**
 * MVVM-Activity基类
 */
abstract class BaseMvvmActivity<VB: ViewBinding, VM: ViewModel> : BaseActivity<VB>() {
    protected lateinit var mViewModel : VM

    override fun initParam() {
        super.initParam()
        initViewModel()
    }

    private fun initViewModel(){
        mViewModel=createViewModel()
    }

    protected abstract fun onBindViewModelFactory(): ViewModelProvider.Factory

    protected abstract fun onBindViewModel(): Class<VM>

    override fun initCommonView() {
        super.initCommonView()
        showInitView()
    }

    private fun createViewModel(): VM{
        // Returns the model already held for this activity, creating it with the factory only when
        // none exists.
        return ViewModelProviders.of(this,onBindViewModelFactory()).get(onBindViewModel())
    }
}
