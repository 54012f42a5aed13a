/*
 * Gives fragments a shared shell: a common root layout with a title bar and a content container.
 * The subclass's view binding goes into that container and is wrapped by a LoadSir service for
 * init, empty, error, loading and success states. Setup runs eagerly from
 * onCreateView/onViewCreated, or by default lazily on the first onResume while not hidden, in the
 * order common view, content, initView, initListener, initData. A back-press callback registered
 * in initListener is enabled only between onResume and onPause. Nested fragments hand loading and
 * clear-status requests up to a parent BaseFragment that shows a title bar.
 */
package com.mitator.delivery.commonbiz.mvvm.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ThreadUtils
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.R
import com.mitator.delivery.commonbiz.status.EmptyCallback
import com.mitator.delivery.commonbiz.status.ErrorCallback
import com.mitator.delivery.commonbiz.status.InitCallback
import com.mitator.delivery.commonbiz.status.LoadingCallback
import com.mitator.delivery.commonbiz.widget.BaseTitleBar
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 */

abstract class BaseFragment<VB: ViewBinding> : Fragment(), IBaseView {
    /**
     * Set on the first onResume that finds the fragment shown and cleared in onDestroyView, so
     * lazy setup runs once per created view.
     */
    private var isLoaded = false
    /**
     * Assigned in onAttach; being lateinit, reading it before attachment throws.
     */
    protected lateinit var mContext: Context
    private lateinit var root: View

    protected lateinit var mBinding: VB
    /**
     * mBinding is assigned only in loadView, so in lazy mode this stays false until the first
     * shown resume.
     */
    fun isVBInitialized () = ::mBinding.isInitialized
    fun getViewBinding() = if (isVBInitialized()) mBinding else null

    protected open fun isStatusLightMode(): Boolean{
        return false
    }

    /**
     * 是否需要懒加载
     */
    open fun lazyEnable(): Boolean {
        return true
    }

    /**
     * 是否展示通用背景
     */
    open fun isShowCommonBg(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
            mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root holds only the title bar and the empty content container; loadView adds the
        // subclass content later.
        root = inflater.inflate(R.layout.common_layout_root, container, false)
        initParam()
        // Eager mode builds the whole UI here but leaves initData for onViewCreated; lazy mode
        // defers all of it to onResume.
        if (!lazyEnable()) {
            initCommonView()
            loadView()
            initView()
            initListener()
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        //首次加载（防止重复加载）
        if (!isLoaded && !isHidden) {
            if (lazyEnable()) {
                initCommonView()
                loadView()
                initView()
                initListener()
                initData()
            }
            // Also set in eager mode, where it only gates onReVisible.
            isLoaded = true
        }
        // Paired with the disable in onPause, so only a resumed fragment consumes back presses.
        mBackPressedCallBack.isEnabled = true
        // Runs on every resume once loaded, including the first one, right after setup.
        if (isLoaded) {
            onReVisible()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        mBackPressedCallBack.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so the next view created for this fragment repeats lazy setup.
        isLoaded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //非懒加载的情况下
        if (!lazyEnable()) {
            initData()
        }
    }

    /**
     * 可恢复显示时
     */
    open fun onReVisible() {

    }

    /**
     * 初始化参数
     */
    protected open fun initParam() {

    }

    /**
     * 初始化界面加载的基本信息
     */
    private fun initCommonView() {
        if (isShowCommonBg()) {
            root.findViewById<LinearLayout>(R.id.rootContainer).setBackgroundResource(R.drawable.root_common_bg)
        } else {
            root.findViewById<LinearLayout>(R.id.rootContainer).setBackgroundColor(Color.WHITE)
        }

        //设置simple btitle
        mTitleBar = root.findViewById(R.id.ctb_simple)
        mTitleBar.setBackgroundResource(R.drawable.shap_common_simplebar)
        initTitleBar()
    }

    protected open fun loadView() {
        //添加内容视图到root中
        val content = root.findViewById<FrameLayout>(R.id.view_content_container)
        // mBinding and mBaseLoadService are assigned only here, so the binding and every status
        // method throw if used before loadView.
        mBinding = onViewBinding()
        val contentView = mBinding.getRoot()
        content.addView(contentView)

        val loadSir = LoadSir.Builder()
            .addCallback(InitCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .build()
        // Wrapping contentView makes status layouts replace only the content area, leaving the
        // title bar visible; reloads route to onReload.
        mBaseLoadService = loadSir.register(
            contentView
        ) { v: View? -> onReload(v) }
    }

    /**
     * 初始化顶部导航栏
     */
    private fun initTitleBar() {
        if (isShowTitleBar()) {
            showTitleBar()
        } else {
            hideTitleBar()
        }
    }

    /**
     * 是否显示标题栏
     */
    open fun isShowTitleBar(): Boolean {
        return true
    }


    /**
     * 配置标题
     */
    protected open fun setTitle(title: String) {
        this.mTitleBar.setCenterTitle(title)
    }

    protected open fun setTitle(title: String, subTitle: String) {
        this.mTitleBar.setCenterTitle(title, subTitle)
    }

    protected open fun showTitleBar() {
        mTitleBar.visibility = View.VISIBLE
        mTitleBar.setOnBackClickListener {
            this.onTitleBarBackClick()
        }
        mTitleBar.setOnCloseClickListener { this.popTopPage() }
        mTitleBar.setBackStyle(onBindBarBackStyle())
        // A custom back view is applied only with BACK_CUSTOM_VIEW; other styles rely on
        // setBackStyle alone.
        if (onBindBarBackStyle() == TitleBarStyle.BACK_CUSTOM_VIEW) {
            mTitleBar.setBackCustomView(onBindBarBackCustom())
        }
        // The center and right hooks each pick one branch; a value that matches none leaves that
        // area unchanged.
        if (onBindBarCenterStyle() == TitleBarStyle.CENTER_CUSTOM_VIEW) {
            mTitleBar.setCenterCustomView(onBindBarCenterCustom())
        } else if (onBindBarCenterStyle() == TitleBarStyle.CENTER_DEFAULT) {
            mTitleBar.setCenterTitle(onBindBarTitleText())
        }

        if (onBindBarRightStyle() == TitleBarStyle.RIGHT_CUSTOME_VIEW) {
            mTitleBar.setRightCustomView(onBindBarRightCustom())
        } else if (onBindBarRightStyle() == TitleBarStyle.RIGHT_TEXT) {
            mTitleBar.setRightMenu(onBindBarRightText()) { onRightMenuTextClick() }
        } else if (onBindBarRightStyle() == TitleBarStyle.RIGHT_ICON) {
            mTitleBar.setRightMenu(onBindBarRightIcon()) { onRightMenuIconClick() }
        } else if (onBindBarRightStyle() == TitleBarStyle.RIGHT_NONE) {
            mTitleBar.setRightNone()
        }
    }

    protected open fun hideTitleBar() {
        mTitleBar.visibility = View.GONE
    }

    protected open fun onBindBarRightStyle(): Int {
        return TitleBarStyle.RIGHT_NONE
    }

    protected open fun onBindBarRightIcon(): Int {
        return 0
    }

    protected open fun onBindBarRightText(): String? {
        return null
    }

    protected open fun onBindBarRightCustom(): View? {
        return null
    }

    protected open fun onBindBarBackStyle(): Int {
        return TitleBarStyle.BACK_DEFAULT
    }

    protected open fun onBindBarCenterStyle(): Int {
        return TitleBarStyle.CENTER_DEFAULT
    }

    protected open fun onBindBarBackCustom(): View? {
        return null
    }

    protected open fun onBindBarCenterCustom(): View? {
        return null
    }

    protected open fun onBackPressedIntercept(): Boolean {
        return false
    }

    /**
     * 配置中间标题
     */
    protected open fun onBindBarTitleText(): String? {
        return null
    }

    /**
     * 返回键被点击
     */
    protected open fun onTitleBarBackClick() {
        popTopPage()
    }

    protected open fun onRightMenuTextClick() {

    }

    protected open fun onRightMenuIconClick() {

    }

    protected open fun onReload(v: View?) {
        // Returns to the init state, then reruns initData to load the content again.
        showInitView()
        initData()
    }

    override fun showInitView() {
        // Clearing first cancels a pending delayed loading post, so it cannot overwrite this state
        // 250 ms later.
        clearStatus()
        mBaseLoadService.showCallback(
            InitCallback::class.java
        )
    }

    override fun showErrorView() {
        clearStatus()
        mBaseLoadService.showCallback(
            ErrorCallback::class.java
        )
    }

    override fun showErrorView(errorMsg: String?) {
        clearStatus()
        mBaseLoadService.showCallback(
            ErrorCallback::class.java
        )

        // A null or empty message keeps the error layout's own text.
        if (!errorMsg.isNullOrEmpty()) {
            val tv: TextView =
                mBaseLoadService.loadLayout.findViewById(R.id.textView4)
            tv.text = errorMsg
        }
    }

    override fun showEmptyView() {
        clearStatus()
        mBaseLoadService.showCallback(
            EmptyCallback::class.java
        )
    }

    override fun showLoadingView(tip: String?) {
        //经过嵌套的Fragment的显示
        val parentFragment = parentFragment as? BaseFragment<*>
        // A parent BaseFragment with a title bar takes over the loading state; a parent without
        // one leaves it to this fragment.
        if (parentFragment != null) {
            if (parentFragment.isShowTitleBar()) {
                parentFragment.showLoadingView(tip)
                return
            }
        }
        clearStatus()
        // The transport hides the tip view when tip is null and shows the tip text otherwise.
        mBaseLoadService.setCallBack(
            LoadingCallback::class.java,
            object : Transport {
                override fun order(context: Context?, view: View) {
                    val tipsView: TextView = view.findViewById(R.id.tv_tip)
                    if (tip == null) {
                        tipsView.visibility = View.GONE
                    } else {
                        tipsView.visibility = View.VISIBLE
                        tipsView.text = tip
                    }
                }
            })
        // The loading page appears only after 250 ms. If a status call or clearStatus runs first,
        // for example when a request ends after 100 ms, the post is removed and no loading page
        // flashes.
        mLoadingHandler.postDelayed({
            mBaseLoadService.showCallback(
                LoadingCallback::class.java
            )
        }, 250)
    }

    open fun popTopPage() {
        activity?.onBackPressed()
    }

    /**
     * Searches the whole shared root, title bar included; root exists only after onCreateView.
     */
    protected open fun <T : View> fd(id: Int): T {
        return root.findViewById(id)
    }

    fun clearStatus() {
        // Propagates only to a parent that shows a title bar, matching where showLoadingView sends
        // the loading state.
        val parentFragment = parentFragment as? BaseFragment<*>
        if (parentFragment != null) {
            if (parentFragment.isShowTitleBar()) {
                parentFragment.clearStatus()
            }
        }
        mLoadingHandler.removeCallbacksAndMessages(null)
        mBaseLoadService.showSuccess()
        dismissLoadingDialog()
    }

    fun showLoadingDialog(tips: String) {
        showLoadingDialog(tips, true)
    }

    fun showLoadingDialog(tips: String?, cancelable: Boolean) {
        ThreadUtils.runOnUiThread {
            //已有未关闭的加载框时不重复弹出
            if (loadingPopup != null && !loadingPopup!!.isDismiss) {
                return@runOnUiThread
            }
            clearStatus()
            val text = if (tips.isNullOrEmpty()) "加载中" else tips
            // The popup is built on the App's top activity; cancelable controls both outside-touch
            // and back dismissal.
            loadingPopup = XPopup.Builder(App.getInstance().getTopActivity())
                .dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .asLoading(text)
                .show() as LoadingPopupView
        }
    }

    fun isLoadingDialogShowing(): Boolean {
        return loadingPopup != null && loadingPopup!!.isShow
    }

    fun dismissLoadingDialog() {
        ThreadUtils.runOnUiThread {
            // Only a popup still showing is dismissed and dropped; one already closed by touch or
            // back stays referenced until showLoadingDialog replaces it.
            if (loadingPopup != null && loadingPopup!!.isShow) {
                loadingPopup!!.dismiss()
                loadingPopup = null
            }
        }
    }

    protected open fun setStatusMode() {
        // activity is null when detached, so the status bar mode changes only while attached.
        if (activity != null) {
            if (isStatusLightMode()) {
                StatusBarUtils.setLightMode(requireActivity().window)
            } else {
                StatusBarUtils.setDarkMode(requireActivity().window)
            }
        }
    }

    /**
     * 初始化控件
     */
    override fun initView() {

    }

    /**
     * 加载数据
     */
    override fun initData() {

    }

    /**
     * 初始化事件监听
     */
    override fun initListener() {
        //获取回退键并添加监听
        requireActivity().onBackPressedDispatcher.addCallback(getLifecycleOwner(), mBackPressedCallBack)
    }

    //返回事件拦截处理开关
    private val mBackPressedCallBack: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Enabled and disabled by onResume/onPause; registered only when initListener runs
            // with super.
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

    //返回事件处理
    protected fun onBackPressed() {
        // A back press while the loading page is showing only clears status, so it never reaches
        // the intercept hook or the activity.
        if(mBaseLoadService.currentCallback == LoadingCallback::class.java){
            clearStatus()
            return
        }
        //交由拦截器处理
        if(onBackPressedIntercept()){
            // Returning true from onBackPressedIntercept consumes the press.
            return
        }

        val activity: FragmentActivity? = activity
        // A BaseActivity gets its after-fragment handling; any other activity is finished.
        if (activity is BaseActivity<*>) {
            activity.onBackPressedAfterFragment()
        } else {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending loading posts so none fires after destruction.
        mLoadingHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        dismissLoadingDialog()
    }

    protected abstract fun onViewBinding(): VB

    /**
     * The back-press callback is removed when this owner is destroyed.
     */
    open fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    protected lateinit var mBaseLoadService: LoadService<Any>
    /**
     * Assigned in initCommonView; setTitle and the title bar methods need it first.
     */
    private lateinit var mTitleBar: BaseTitleBar
    /**
     * Used only for the delayed loading show, so removeCallbacksAndMessages(null) cancels nothing
     * else.
     */
    private var mLoadingHandler = Handler(Looper.getMainLooper())
    private var loadingPopup: LoadingPopupView? = null

}
