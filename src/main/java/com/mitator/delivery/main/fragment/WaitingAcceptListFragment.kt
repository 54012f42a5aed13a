/*
 * Pages through delivery jobs of one state, ten per request, into a RecyclerView inside a refresh
 * layout. The first load and pull-to-refresh ask for page 1 and replace the list; load-more asks
 * for current + 1 and appends. The state sent is read from the overridable state property on every
 * request, which is how subclasses reuse the same paging for other states.
 */
package com.mitator.delivery.main.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.main.adapter.DeliveryListAdapter
import com.mitator.delivery.main.databinding.FragmentWaitingAcceptListBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 待接单（state "0"）；子类按 [state] 列出其他状态的任务
 */
open class WaitingAcceptListFragment : BaseMvvmFragment<FragmentWaitingAcceptListBinding, MainViewModel>() {

    protected open val state = "0"

    /**
     * Last page that loaded; it changes only when a response arrives, never when a request is
     * sent.
     */
    private var current = 1

    private val adapter = DeliveryListAdapter()

    override fun onViewBinding(): FragmentWaitingAcceptListBinding {
        return FragmentWaitingAcceptListBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        getViewBinding()?.root?.setOnRefreshListener { getJobList(1) }
        getViewBinding()?.root?.setOnLoadMoreListener { getJobList(current + 1) }
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        getJobList(1)
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    private fun getJobList(page: Int) {
        mViewModel.getJobList(current = page.toString(), size = "10", state = state).observe(this) {
            // One callback serves both refresh and load-more, so both indicators are stopped
            // whatever the outcome.
            getViewBinding()?.root?.finishRefresh()
            getViewBinding()?.root?.finishLoadMore()
            it.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    val records = model.data!!.records
                    if (page == 1) adapter.setList(records) else adapter.addData(records)
                    // An empty later page leaves current unchanged: after pages 1 and 2, an empty
                    // page 3 keeps current at 2, so the next load-more asks for page 3 again.
                    if (page == 1 || records.isNotEmpty()) current = page
                } else {
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }
}
