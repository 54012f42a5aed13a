/*
 * Builds CommonViewModel instances for ViewModelProvider, each with a new CommonRepository. One
 * shared factory is exposed through INSTANCE.
 */
package com.mitator.delivery.commonbiz.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.App

@Suppress("UNCHECKED_CAST")
class CommonViewModelFactory private constructor(private val application: Application)
    : ViewModelProvider.NewInstanceFactory() {
    companion object {
        /**
         * Built under a lock on first access, so App.getInstance() must be ready by then.
         */
        val INSTANCE: CommonViewModelFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonViewModelFactory(App.getInstance())
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // A request for CommonViewModel or any supertype of it, such as ViewModel, gets a
            // CommonViewModel; any other class throws.
            modelClass.isAssignableFrom(CommonViewModel::class.java) -> {
                CommonViewModel(
                    CommonRepository()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
