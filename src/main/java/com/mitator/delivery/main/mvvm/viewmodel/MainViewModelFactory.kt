/*
 * Builds MainViewModel instances for the main module through one shared factory, created lazily
 * with synchronized initialization from App.getInstance(); each create call wires a fresh
 * MainRepository into a new MainViewModel.
 */
package com.mitator.delivery.main.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitator.delivery.commonbiz.App
import kotlin.LazyThreadSafetyMode

class MainViewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    companion object {
        val INSTANCE : MainViewModelFactory  by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MainViewModelFactory(App.getInstance())
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                // Reached only when the requested class is MainViewModel or one of its supertypes;
                // every other class fails with IllegalArgumentException.
                MainViewModel(MainRepository()) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
