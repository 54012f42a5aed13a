/*
 * A LinearLayout that hosts an AgentWeb-managed WebView and passes page loading, JavaScript calls,
 * history, cache clearing and lifecycle events on to it. loadUrl must run first. It builds the
 * AgentWeb builder, attaches any middleware clients, creates the AgentWeb, applies the WebSettings
 * and then starts the load. Until then mAgentWeb is null, so most methods do nothing, return false
 * or return an empty URL. Each loadUrl call builds a new builder and a new AgentWeb and overwrites
 * the old references. The layout's Context must be an Activity, because the builder casts it to
 * one.
 */
package com.mitator.delivery.web.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.PermissionUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebUIControllerImplBase
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.MiddlewareWebChromeBase
import com.just.agentweb.MiddlewareWebClientBase
import com.mitator.delivery.web.R

@Suppress("DEPRECATION")
class WebViewLayout : LinearLayout {
    private var agentWebBuilder: AgentWeb.CommonBuilder? = null
    private var mPreAgentWeb: AgentWeb.PreAgentWeb? = null
    private var mAgentWeb: AgentWeb? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Middleware clients must be added to the builder here, before loadUrlWithAgentWeb creates the
     * AgentWeb from it. isShowIndicator only chooses which builder variant initBuilder makes.
     */
    fun loadUrl(url: String, isShowIndicator: Boolean = true, chromeClient: MiddlewareWebChromeBase? = null, webClient: MiddlewareWebClientBase? = null){
        init(isShowIndicator)
        chromeClient?.let {
            agentWebBuilder!!.useMiddlewareWebChrome(it)
        }
        webClient?.let {
            agentWebBuilder!!.useMiddlewareWebClient(it)
        }
        agentWebBuilder!!.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
        loadUrlWithAgentWeb(url)
    }

    /**
     * Has no effect until loadUrl has created mAgentWeb. Registers the object under bridgeName
     * through AgentWeb's addJavaObject.
     */
    fun addJsBridge(bridgeName: String, jsBridge: BaseJsBridge){
        mAgentWeb?.apply{
            jsInterfaceHolder?.addJavaObject(bridgeName,jsBridge)
        }
    }

    /**
     * Calls a page function with string arguments through quickCallJs. Before loadUrl the call is
     * dropped without any error.
     */
    fun callJs(method: String, vararg args: String){
        mAgentWeb?.apply {
            jsAccessEntrace?.apply {
                quickCallJs(method,*args)
            }
        }
    }

    /**
     * Works like the other overload, except that callback receives the function's result string.
     */
    fun callJs(method: String, callback: ValueCallback<String>, vararg args: String){
        mAgentWeb?.apply {
            jsAccessEntrace?.apply {
                quickCallJs(method, callback, *args)
            }
        }
    }

    private fun init(isShowIndicator: Boolean) {
        initBuilder(isShowIndicator)
    }

    /**
     * 获取 AgentWeb 使用中的 WebView
     */
    val webView: WebView?
        get() {
            // Prefers the loaded AgentWeb and falls back to the prepared instance. The result is
            // null before any loadUrl.
            mAgentWeb?.let { return it.webCreator.webView }
            return mPreAgentWeb?.get()?.webCreator?.webView
        }

    fun reload() {
        mAgentWeb?.urlLoader?.reload()
    }

    val currentPageUrl: String
        get() {
            // Returns an empty string when there is no WebView or it has no URL yet.
            return webView?.url ?: ""
        }

    fun clearAllCache() {
        mAgentWeb?.clearWebCache()
    }

    fun canGoBack(): Boolean {
        return mAgentWeb?.webCreator?.webView?.canGoBack() ?: false
    }

    /**
     * Returns whether AgentWeb handled the back step, or false when no AgentWeb exists.
     */
    fun backInWebStack(): Boolean {
        return mAgentWeb?.back() ?: false
    }

    fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
    }

    fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
    }

    fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
    }

    /**
     * Teardown is tied to detachment, so the WebView lifecycle is destroyed even if the host never
     * calls onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    /**
     * The two branches set the same parent, UI controller and error layout. They differ only in
     * using the primary-coloured default indicator or closing it. The Activity casts throw
     * ClassCastException for a non-Activity context.
     */
    private fun initBuilder(isShowIndicator:Boolean) {
        if (isShowIndicator) {
            agentWebBuilder = AgentWeb.with(context as Activity)
                    .setAgentWebParent(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(resources.getColor(R.color.colorPrimary), 1)
                    .setAgentWebUIController(UIController(context as Activity))
                    .setMainFrameErrorView(R.layout.common_layout_error, -1)
        } else {
            agentWebBuilder = AgentWeb.with(context as Activity)
                    .setAgentWebParent(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .closeIndicator()
                    .setAgentWebUIController(UIController(context as Activity))
                    .setMainFrameErrorView(R.layout.common_layout_error, -1)
        }
        // Returning true intercepts the request. A "location" request is blocked while
        // ACCESS_FINE_LOCATION is not granted, and every other permission passes through.
        agentWebBuilder!!.setPermissionInterceptor { url, permissions, permission ->
            if ("location".equals(permission, ignoreCase = true)) {
                return@setPermissionInterceptor !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                return@setPermissionInterceptor false
            }
        }
    }

    /**
     * Both overrides only delegate to the AgentWeb base implementation.
     */
    private inner class UIController(private val activity: Activity) : AgentWebUIControllerImplBase() {

        override fun onSelectItemsPrompt(view: WebView?, url: String?, ways: Array<out String>?, callback: Handler.Callback?) {
            super.onSelectItemsPrompt(view, url, ways, callback)
        }

        override fun onShowMessage(message: String?, from: String?) {
            super.onShowMessage(message, from)
        }
    }

    /**
     * Settings are applied inside initPreAgentWeb before go starts loading. The indicator is then
     * shown explicitly.
     */
    private fun loadUrlWithAgentWeb(url:String){
        initPreAgentWeb()
        mAgentWeb = mPreAgentWeb!!.go(url)
        mAgentWeb!!.indicatorController.showIndicator()
    }

    private fun initPreAgentWeb(){
        mPreAgentWeb = agentWebBuilder!!.createAgentWeb().ready()
        settingAgentWeb()
    }

    private fun settingAgentWeb(){
        // Configures the prepared WebView so that the very first load already uses these settings.
        val webView = mPreAgentWeb!!.get().webCreator.webView
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        val webSettings = webView.settings
        webSettings.setJavaScriptEnabled(true)
        // Adds a token to the default user agent instead of replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " office_gd")
        // Together with overview mode, a wide viewport lays pages out to fit the screen width.
        webSettings.setUseWideViewPort(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDisplayZoomControls(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setAllowFileAccess(false)
        // webSettings.setSavePassword(false)  // removed from WebSettings in SDK 35
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // webSettings.setAppCacheEnabled(false)  // removed from WebSettings in SDK 35
        isVerticalScrollBarEnabled = false
        webSettings.setDomStorageEnabled(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        // Compatibility mode lets some insecure subresources load on secure pages.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
