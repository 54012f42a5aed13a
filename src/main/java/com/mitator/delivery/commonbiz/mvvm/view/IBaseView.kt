/*
 * Declares the callbacks a screen implements: setup steps, switching among initial, loading, error
 * and empty states, and context access.
 */
package com.mitator.delivery.commonbiz.mvvm.view

import android.content.Context

interface IBaseView {
    fun initView()

    fun initListener()

    fun initData()

    fun showInitView()

    fun showLoadingView(tip: String? = "")

    fun showErrorView()

    fun showErrorView(errorMsg: String?)

    fun showEmptyView()

    fun getContext(): Context?
}
