/*
 * Hosts one fragment built from the WEB_MAIN_FRAGMENT route in flWebContainer, handing it the
 * activity's intent extras.
 */
package com.mitator.delivery.web.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.mvvm.view.BaseActivity
import com.mitator.delivery.web.R
import com.mitator.delivery.web.databinding.ActivityWebViewBinding

/**
 * 通用web页容器，页面参数(path、isShowTitle、isShowBack)原样交给 WebViewFragment
 */
@Route(path = AppPagePath.WEB_MAIN)
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override fun onViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // After recreation the fragment manager has already restored the fragment into the
        // container, so this check keeps a second one from replacing it.
        if (supportFragmentManager.findFragmentById(R.id.flWebContainer) == null) {
            // navigation() without a context returns the route's instance; the cast fails if the
            // route does not give a Fragment.
            val fragment = ARouter.getInstance()
                .build(AppPagePath.WEB_MAIN_FRAGMENT)
                .with(intent.extras)
                .navigation() as Fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.flWebContainer, fragment)
                .commit()
        }
    }
}
