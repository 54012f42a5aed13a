/*
 * Generic web page reached by ARouter path. It reads an address and two string flags from its
 * arguments: the flags decide whether the title bar and its back button appear, and the address is
 * loaded into the web layout. While the bar is shown, each non-empty page title replaces the bar
 * text. A back press, from the bar or the system, first steps back in the web history and leaves
 * the fragment only when there is none. The web layout follows the fragment's resume and pause.
 */
package com.mitator.delivery.web.fragment

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.MiddlewareWebChromeBase
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.commonbiz.mvvm.view.TitleBarStyle
import com.mitator.delivery.web.databinding.FragmentWebViewBinding
import com.mitator.delivery.web.mvvm.viewmodel.WebViewModel
import com.mitator.delivery.web.mvvm.viewmodel.WebViewModelFactory

/**
 * 通用web页
 * 参数：path 页面地址；isShowTitle 为"1"时显示标题栏；isShowBack 为"1"时显示返回键
 */
@Route(path = AppPagePath.WEB_MAIN_FRAGMENT)
class WebViewFragment : BaseMvvmFragment<FragmentWebViewBinding, WebViewModel>() {

    private var path: String? = null
    private var isShowTitle: String? = null
    private var isShowBack: String? = null

    override fun initParam() {
        path = arguments?.getString("path")
        isShowTitle = arguments?.getString("isShowTitle")
        isShowBack = arguments?.getString("isShowBack")
        // A missing argument leaves its field null, which later reads as a hidden title bar, no
        // back button and an empty URL.
        super.initParam()
    }

    override fun onViewBinding(): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater)
    }

    override fun onBindViewModel(): Class<WebViewModel> {
        return WebViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return WebViewModelFactory.INSTANCE
    }

    override fun isShowTitleBar(): Boolean {
        return isShowTitle == "1"
    }

    override fun onBindBarBackStyle(): Int {
        return if (isShowBack == "1") TitleBarStyle.BACK_DEFAULT else TitleBarStyle.BACK_NONE
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.webViewLayout?.loadUrl(path ?: "", true, object : MiddlewareWebChromeBase() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (isShowTitleBar() && !title.isNullOrEmpty()) {
                    setTitle(title)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // The load service switches to its success state at once, without waiting for the page to
        // finish loading.
        mBaseLoadService.showSuccess()
    }

    override fun onTitleBarBackClick() {
        if (!backInWebView()) {
            super.onTitleBarBackClick()
        }
    }

    override fun onBackPressedIntercept(): Boolean {
        return backInWebView()
    }

    private fun backInWebView(): Boolean {
        val webViewLayout = getViewBinding()?.webViewLayout ?: return false
        // Returns true only when there is history and backInWebStack also returns true. False lets
        // a bar click fall through to the base handler and leaves the system back press
        // unintercepted.
        return webViewLayout.canGoBack() && webViewLayout.backInWebStack()
    }

    override fun onResume() {
        super.onResume()
        getViewBinding()?.webViewLayout?.onResume()
    }

    /**
     * The web layout is paused before the base onPause, the reverse of onResume, where it resumes
     * after super.
     */
    override fun onPause() {
        getViewBinding()?.webViewLayout?.onPause()
        super.onPause()
    }
}
