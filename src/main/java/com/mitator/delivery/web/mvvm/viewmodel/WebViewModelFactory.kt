/*
 * Hands WebViewModel instances to ViewModelProvider through one lazily built singleton factory
 * tied to the App instance; any other class gets IllegalArgumentException.
 */
package com.mitator.delivery.web.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.App

/**
 * 单例工厂方法
 */
class WebViewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        /**
         * Built once on first access under a lock, so concurrent callers share one factory.
         */
        val INSTANCE: WebViewModelFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebViewModelFactory(App.getInstance())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 直接创建WebViewModel
        with(modelClass) {
            when {
                // Matches WebViewModel and its supertypes; each call makes a fresh WebRepository.
                isAssignableFrom(WebViewModel::class.java) -> {
                    return WebViewModel(WebRepository()) as T
                }
                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
