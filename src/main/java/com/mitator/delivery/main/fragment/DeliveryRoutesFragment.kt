/*
 * Loads delivery routes from MainViewModel.getVehicleRoutes into a RecyclerView once on start and
 * again on each pull-to-refresh of the root layout. Each response replaces the whole list;
 * failures and unsuccessful responses show a short toast and leave the list as it was.
 */
package com.mitator.delivery.main.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.main.adapter.DeliveryRoutesSelectAdapter
import com.mitator.delivery.main.databinding.FragmentWaitingAcceptListBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 配送线路
 */
class DeliveryRoutesFragment : BaseMvvmFragment<FragmentWaitingAcceptListBinding, MainViewModel>() {

    private val adapter = DeliveryRoutesSelectAdapter()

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
        // The binding's root is the refresh layout, so a pull repeats the same request that
        // initData makes.
        getViewBinding()?.root?.setOnRefreshListener { getRoutes() }
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        getRoutes()
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    private fun getRoutes() {
        mViewModel.getVehicleRoutes("").observe(this) {
            // Stopped before the result is examined so the refresh indicator ends on success,
            // server error and failure alike.
            getViewBinding()?.root?.finishRefresh()
            it.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    // setList replaces rather than appends, so no paging state is kept here.
                    adapter.setList(model.data!!)
                } else {
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }
}
