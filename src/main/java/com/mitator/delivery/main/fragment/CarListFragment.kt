/*
 * Shows the car list in a RecyclerView with a text search and a status filter. Up to 100 cars
 * matching the search key are fetched from MainViewModel whenever
 * GlobalUiState.carListFragmentRefreshFlag emits or the search icon is tapped. The result is kept
 * in records and the status filter is applied locally by showRecords, so changing status makes no
 * request. Tapping a row opens the car and task detail; tapping its tvStartDelivery view opens
 * delivery config.
 */
package com.mitator.delivery.main.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.mitator.delivery.commonbiz.mvvm.model.CarsListModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.CarAndTaskDetailActivity
import com.mitator.delivery.main.activity.DeliveryConfigActivity
import com.mitator.delivery.main.adapter.CarListAdapter
import com.mitator.delivery.main.databinding.ActivityManageCarBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import com.mitator.delivery.main.utils.GlobalUiState

/**
 * 车辆列表
 */
class CarListFragment : BaseMvvmFragment<ActivityManageCarBinding, MainViewModel>() {

    // 状态筛选，与 CarListAdapter 显示的状态一致
    private val statusTitles = arrayOf("全部", "离线", "空闲", "准备中", "配送中")

    /**
     * Index into statusTitles, set from the popup; 0, and any index outside 1 to 4, shows every
     * car.
     */
    private var statusIndex = 0

    private var searchKey: String = ""

    /**
     * Last fetched records, unfiltered; showRecords filters this list again each time the status
     * changes.
     */
    private var records: List<CarsListModel.Record> = emptyList()

    private val adapter = CarListAdapter()

    override fun onViewBinding(): ActivityManageCarBinding {
        return ActivityManageCarBinding.inflate(layoutInflater)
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
        // Without this registration the child click listener below never fires for
        // tvStartDelivery.
        adapter.addChildClickViewIds(R.id.tvStartDelivery)
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        // Cars load only when this flag emits; a LiveData that already holds a value delivers it
        // once this fragment is started, which gives the first load.
        GlobalUiState.carListFragmentRefreshFlag.observe(this) {
            getCarsList()
        }
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            CarAndTaskDetailActivity.start(mContext, item.id, item.jobId)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            DeliveryConfigActivity.start(mContext, item.id, item.platNo)
        }
        getViewBinding()?.ivSearch?.setOnClickListener {
            KeyboardUtils.hideSoftInput(activity)
            // Stored so that later fetches triggered by the refresh flag keep the same search key;
            // an empty field searches with an empty string.
            searchKey = getViewBinding()?.etSearch?.text?.toString() ?: ""
            getCarsList()
        }
        getViewBinding()?.tvChangeStatus?.setOnClickListener {
            XPopup.Builder(mContext)
                .atView(getViewBinding()?.tvChangeStatus)
                .asAttachList(
                    statusTitles,
                    null,
                    { pos, _ ->
                        statusIndex = pos
                        getViewBinding()?.tvChangeStatus?.text = statusTitles[pos]
                        showRecords()
                    }, R.layout.layout_home_car_type_pop, R.layout.item_home_car_type
                )
                .show()
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    private fun getCarsList() {
        mViewModel.getCarsList(current = "1", size = "100", searchKey = searchKey).observe(this) { result ->
            result.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    records = model.data!!.records
                    showRecords()
                } else {
                    ToastUtils.showShort(model.msg ?: "")
                }
            }
            result.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun showRecords() {
        // Offline means online is anything other than 1, and the other filters require online ==
        // 1: index 3 keeps a car only with online 1 and state "1", so an offline car in state "1"
        // shows only under 全部 and 离线.
        adapter.setList(records.filter {
            when (statusIndex) {
                1 -> it.online != 1
                2 -> it.online == 1 && it.state == "0"
                3 -> it.online == 1 && it.state == "1"
                4 -> it.online == 1 && it.state == "2"
                else -> true
            }
        })
    }
}
