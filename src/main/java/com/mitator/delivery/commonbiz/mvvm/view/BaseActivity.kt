/*
 * A base activity that builds a shared screen skeleton: a root layout with a chosen background, an
 * optional title bar, a content frame holding the subclass's view binding, and a LoadSir status
 * layer for init, empty, error and loading states. onCreate runs in a fixed order: it sets the
 * root layout, injects route arguments, applies the landscape request and builds the common views,
 * and only then calls the subclass hooks. All status methods share one main-thread handler, so any
 * later state change can cancel a pending delayed loading view. A separate XPopup loading dialog
 * is tracked in loadingPopup and is created and dismissed on the UI thread.
 */
package com.mitator.delivery.commonbiz.mvvm.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mitator.delivery.commonbiz.R
import com.mitator.delivery.commonbiz.status.EmptyCallback
import com.mitator.delivery.commonbiz.status.ErrorCallback
import com.mitator.delivery.commonbiz.status.InitCallback
import com.mitator.delivery.commonbiz.status.LoadingCallback
import com.mitator.delivery.commonbiz.widget.BaseTitleBar

import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IBaseView {
    /**
     * Lets callers check before touching mBinding, since reading an unset lateinit throws; it
     * stays false until initCommonView assigns the binding.
     */
    val isVBInitialized: Boolean
        get() = ::mBinding.isInitialized
    /**
     * Returns null instead of throwing when read before initCommonView has built the binding.
     */
    val viewBinding: VB?
        get() = if (isVBInitialized) {
            mBinding
        } else null
    protected lateinit var mBinding : VB
    private lateinit var mTitleBar: BaseTitleBar
    /**
     * Holds the delayed loading post from showLoadingView; every status method clears it first, so
     * an older pending loading view cannot appear over a newer state.
     */
    private val mLoadingHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned in initCommonView; calling any status method before onCreate reaches that point
     * throws, because the lateinit is still unset.
     */
    protected lateinit var mBaseLoadService: LoadService<Any>

    /**
     * Non-null only while a dialog created by showLoadingDialog is held; dismissLoadingDialog
     * resets it to null.
     */
    private var loadingPopup: LoadingPopupView? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because initCommonView looks up rootContainer, ctb_simple and
        // view_content_container in this layout.
        setContentView(R.layout.common_layout_root)
        ARouter.getInstance().inject(this)  //路由注解注入
        checkLandscapeScreen() //横屏检测
        initCommonView()    //初始化通用的view,主要是用来设置标题栏以及内容区域
        // The subclass hooks run after initCommonView, so mBinding and mBaseLoadService are
        // already usable inside them.
        initView()    //初始化view
        initListener()  //初始化listener
        initParam() //初始化Param,主要用于初始化传递过来的参数
        initData()  //初始化数据
    }



    private fun checkLandscapeScreen() {
        val bundle: Bundle? = this.intent.extras
        if (bundle != null) {
            // Only the string "1" forces landscape; a missing key falls back to "0", and any other
            // value leaves the orientation unchanged.
            val isHorizontal = bundle.getString("isHorizontal", "0")
            if (isHorizontal == "1") {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    open fun isShowCommonBg(): Boolean{
        return true
    }

    open fun isShowTitleBar(): Boolean{
        return true
    }

    override fun showInitView() {
        // Each show method cancels a pending loading post, resets to content and then shows its
        // own callback.
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
        mBaseLoadService.showCallback(InitCallback::class.java)
    }

    override fun showEmptyView() {
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
        mBaseLoadService.showCallback(EmptyCallback::class.java)
    }

    override fun showLoadingView(tip: String?) {
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
        // Adjusts the loading layout before it is displayed: a null tip hides tv_tip, and
        // otherwise the tip text is shown.
        mBaseLoadService.setCallBack(LoadingCallback::class.java) { context, view ->
            val tvTip = view.findViewById<TextView>(R.id.tv_tip)
            if (tip == null) {
                tvTip.visibility = View.GONE
            } else {
                tvTip.visibility = View.VISIBLE
                tvTip.text = tip
            }
        }
        // The loading view appears only after 100 ms; if another status call or clearStatus runs
        // within that window, the handler drops this post and the loading view never flashes.
        mLoadingHandler.postDelayed({
            mBaseLoadService.showCallback(LoadingCallback::class.java)
        }, 100)
    }

    override fun showErrorView() {
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
        mBaseLoadService.showCallback(ErrorCallback::class.java)
    }

    override fun showErrorView(errorMsg: String?) {
        clearStatus()
        mBaseLoadService.showCallback(ErrorCallback::class.java)
        // textView4 is looked up in the whole load layout after the error callback is shown; a
        // null errorMsg leaves the text empty.
        val tvErrorMsg = mBaseLoadService.loadLayout.findViewById<TextView>(R.id.textView4)
        tvErrorMsg.text = errorMsg
    }

    override fun getContext(): Context {
        return this
    }
    /**
     * 初始化自定义的公共view,主要包括标题栏，内容填充区域，错误提示区域
     */
    protected open fun initCommonView(){

        val rootContainer: LinearLayout = findViewById(R.id.rootContainer)

        // The drawable background applies by default; a subclass gets a plain white root by
        // overriding isShowCommonBg to return false.
        if(isShowCommonBg() == true){
            rootContainer.setBackgroundResource(R.drawable.root_common_bg)
        }else{
            rootContainer.setBackgroundColor(Color.WHITE)
        }

        //标题栏区域
        mTitleBar = findViewById(R.id.ctb_simple)
        // The bar is always looked up, so showTitleBar and setTitle still work when it is hidden;
        // but without this branch no styles or click listeners are set on it.
        if (isShowTitleBar()) {
            initTitleBar()
        }
        //内容填充区域，主要用来填充子类的布局文件
        val containerContent: FrameLayout = findViewById(R.id.view_content_container)
        mBinding = onViewBinding()
        // The status layer then registers on onBindLoadSirView(), or on the binding root when that
        // returns null. It starts in SuccessCallback so the content is visible, and retry taps go
        // to onReload.
        containerContent.addView(mBinding.root)
        //初始化页面初始化，加载中，数据返回空,异常提示区域UI
        mBaseLoadService = LoadSir.Builder()
            .addCallback(InitCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .build()
            .register(onBindLoadSirView()?:mBinding.root, Callback.OnReloadListener { p0 -> onReload(p0) })
    }

    /**
     * Override to limit the status views to one part of the screen instead of covering the whole
     * binding root.
     */
    protected open fun onBindLoadSirView():View?{
        return null
    }

    private fun initTitleBar() {
        //初始化标题栏
        mTitleBar.setBackgroundResource(R.drawable.shap_common_simplebar)
        mTitleBar.visibility = View.VISIBLE
        // Back goes through onTitleBarBackClick, which finishes by default; close always finishes.
        mTitleBar.setOnBackClickListener { onTitleBarBackClick() }
        mTitleBar.setOnCloseClickListener { this.finish() }
        mTitleBar.setBackStyle(onBindBarBackStyle())
        if (onBindBarBackStyle() == TitleBarStyle.BACK_CUSTOM_VIEW) {
            mTitleBar.setBackCustomView(onBindBarBackCustom())
        }

        // CENTER_CUSTOM_VIEW uses the custom view and CENTER_DEFAULT sets the title text, which is
        // null by default; any other value leaves the centre untouched.
        if (onBindBarCenterStyle() == TitleBarStyle.CENTER_CUSTOM_VIEW) {
            mTitleBar.setCenterCustomView(onBindBarCenterCustom())
        } else if (onBindBarCenterStyle() == TitleBarStyle.CENTER_DEFAULT) {
            mTitleBar.setCenterTitle(onBindBarTitleText())
        }

        // This when has no else branch, so an unlisted right style leaves the right side as laid
        // out.
        when (onBindBarRightStyle()) {
            TitleBarStyle.RIGHT_NONE -> mTitleBar.setRightNone()
            TitleBarStyle.RIGHT_TEXT -> mTitleBar.setRightMenu(
                onBindBarRightText()
            ) { onRightMenuTextClick() }
            TitleBarStyle.RIGHT_ICON -> mTitleBar.setRightMenu(
                onBindBarRightIcon()
            ) { onRightMenuIconClick() }
            TitleBarStyle.RIGHT_CUSTOME_VIEW -> mTitleBar.setRightCustomView(
                onBindBarRightCustom()
            )
        }
    }

    open fun showTitleBar(){
        mTitleBar.visibility = View.VISIBLE
    }

    open fun hideTitleBar(){
        mTitleBar.visibility = View.GONE
    }

    protected open fun setTitle(title:String){
        mTitleBar.setCenterTitle(title)
    }
    protected open fun setTitle(title:String?,subTitle:String?){
        mTitleBar.setCenterTitle(title,subTitle)
    }

    /*********************************************标题部分UI相关代码*********************************************/

    protected open fun onBindBarBackCustom():View?{
        return null
    }
    protected open fun onBindBarCenterCustom():View?{
        return null
    }
    protected open fun onBindBarRightCustom():View?{
        return null
    }

    /**
     * [TitleBarStyle.BACK_DEFAULT]
     * [TitleBarStyle.BACK_CLOSE]
     * @return
     */
    @BaseTitleBar.BackStyle
    protected open fun onBindBarBackStyle(): Int {
        return TitleBarStyle.BACK_DEFAULT
    }

    protected open fun onBindBarTitleText(): String? {
        return null
    }

    /**
     * [TitleBarStyle.RIGHT_CUSTOME_VIEW]
     * [TitleBarStyle.RIGHT_ICON]
     * [TitleBarStyle.RIGHT_TEXT]
     * [TitleBarStyle.RIGHT_NONE]
     * @return
     */
    @BaseTitleBar.RightMenuStyle
    protected open fun onBindBarRightStyle(): Int {
        return TitleBarStyle.RIGHT_NONE
    }

    protected open fun onRightMenuTextClick(){}

    protected open fun onRightMenuIconClick(){}

    protected open fun onBindBarRightText(): String? {
        return null
    }

    protected open fun onBindBarRightIcon(): Int {
        return 0
    }

    /**
     * [TitleBarStyle.CENTER_CUSTOM_VIEW]
     * [TitleBarStyle.CENTER_DEFAULT]
     * @return
     */
    @BaseTitleBar.CenterStyle
    protected open fun onBindBarCenterStyle(): Int {
        return TitleBarStyle.CENTER_DEFAULT
    }


    protected open fun onTitleBarBackClick() {
        finish()
    }
    /*********************************************ErrorView相关代码*********************************************/
    fun clearStatus(){
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
    }

    /**
     * A retry resets to the init view and reruns initData, so initData must cope with being called
     * more than once.
     */
    protected open fun onReload(v: View?){
        showInitView()
        initData()
    }
    override fun onBackPressed() {
        // Back while the loading status is current only clears the status layer and keeps the
        // activity open. During the 100 ms delay the current callback is not yet loading, so back
        // proceeds normally.
        if(mBaseLoadService.currentCallback== LoadingCallback::class.java){
            clearStatus()
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases references that the input method manager may still hold to this activity.
        KeyboardUtils.fixSoftInputLeaks(this)
    }


    protected abstract fun onViewBinding(): VB
    override fun initView() {}
    protected open fun initParam() {}
    override fun initData() {}
    override fun initListener() {}

    /**
     * Each call posts a message to a new main-thread handler, which later applies the
     * AutoSizeCompat density conversion. The conversion runs on a later loop turn, not before
     * these resources are returned.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                AutoSizeCompat.autoConvertDensityOfGlobal(resources) //开启新的autosize
            }
        }
        handler.sendEmptyMessage(0)
        return resources
    }
    fun finishWithNoAnim(){
        finish()
        // Zero for both animations suppresses the exit transition that finish would otherwise
        // play.
        this.overridePendingTransition(0,0)
    }

    open fun onBackPressedAfterFragment(){
        finish()
    }


    fun showLoadingDialog(tips: String) {
        showLoadingDialog(tips, true)
    }

    fun showLoadingDialog(tips: String?, cancelable: Boolean) {
        ThreadUtils.runOnUiThread {
            // Also cancels any pending loading view and returns the status layer to content, so
            // the dialog replaces it.
            clearStatus()
            // A held dialog that is not dismissed is kept, so repeated calls do not stack; the new
            // tips are ignored in that case.
            if (loadingPopup != null && !loadingPopup!!.isDismiss()) {
                return@runOnUiThread
            }
            // Null or empty tips fall back to the default text.
            val msgToShow = if (tips.isNullOrEmpty()) "加载中" else tips
            // cancelable controls both outside-touch and back-key dismissal.
            loadingPopup = XPopup.Builder(this)
                .dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .asLoading(msgToShow)
                .show() as LoadingPopupView
        }
    }

    fun isLoadingDialogShowing(): Boolean {
        return if (loadingPopup != null && loadingPopup!!.isShow()) {
            true
        } else false
    }

    fun dismissLoadingDialog() {
        ThreadUtils.runOnUiThread {
            // The reference is cleared only when the dialog reports it is showing; otherwise
            // loadingPopup is left as it was.
            if (loadingPopup != null && loadingPopup!!.isShow()) {
                loadingPopup!!.dismiss()
                loadingPopup = null
            }
        }
    }
}
