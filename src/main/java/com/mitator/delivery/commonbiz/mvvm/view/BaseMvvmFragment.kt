/*
 * Gives each subclass a ViewModel built from the class and factory it names. The ViewModel is
 * created in initParam after the parent's setup, and loadView shows the initial view once the
 * parent has loaded.
 */
package com.mitator.delivery.commonbiz.mvvm.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmFragment<VB : ViewBinding, VM : ViewModel>: BaseFragment<VB>() {
    /**
     * 子类设置ViewModel的Class
     */
    protected abstract fun onBindViewModel() : Class<VM>
    protected abstract fun onBindViewModelFactory(): ViewModelProvider.Factory

    /**
     * Set only in initParam; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mViewModel: VM

    override fun initParam() {
        super.initParam()

        initViewModel()
    }

    override fun loadView() {
        super.loadView()

        showInitView()
    }

    private fun initViewModel(){
        mViewModel = createViewModel()
    }

    private fun createViewModel(): VM {
        return ViewModelProviders
            .of(this, onBindViewModelFactory())[onBindViewModel()]
    }
}
