/*
 * Lists one vehicle's delivery jobs page by page, PAGE_SIZE at a time. The root view's refresh
 * loads page 1 and replaces the list, while load-more asks for the page after current and appends
 * it. current records the last page shown. Tapping a row opens its detail. Tapping tvLaunch asks
 * the view model to start that job, and a true result reloads from page 1.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.R
import com.mitator.delivery.main.adapter.DeliveryListAdapter
import com.mitator.delivery.main.databinding.ActivityDeliveryRecordListBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 某车辆的配送任务列表
 */
class SpecificCarTaskListActivity : BaseMvvmActivity<ActivityDeliveryRecordListBinding, MainViewModel>() {

    companion object {
        private const val KEY_VEHICLE_ID = "key_vehicle_id"
        /**
         * Sent to the server as a string, as is the page number.
         */
        private const val PAGE_SIZE = 10

        fun start(context: Context, vehicleId: String) {
            val intent = Intent(context, SpecificCarTaskListActivity::class.java)
            intent.putExtra(KEY_VEHICLE_ID, vehicleId)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initData from the extra and read by every getJobList call. A missing extra gives
     * "".
     */
    private lateinit var vehicleId: String

    /**
     * 1-based. It changes only after a successful load, so a failed load-more is asked for again
     * next time.
     */
    private var current = 1

    private val adapter = DeliveryListAdapter()

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityDeliveryRecordListBinding {
        return ActivityDeliveryRecordListBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "配送明细"
    }

    override fun initView() {
        super.initView()
        viewBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // Taps on tvLaunch go to the child-click listener and do not open the detail.
        adapter.addChildClickViewIds(R.id.tvLaunch)
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.root?.setOnRefreshListener { getJobList(1) }
        // Asks for the page after the last one shown.
        viewBinding?.root?.setOnLoadMoreListener { getJobList(current + 1) }
        adapter.setOnItemClickListener { _, _, position ->
            DeliveryDetailActivity.start(this, adapter.getItem(position).jobId)
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            taskStart(adapter.getItem(position).jobId)
        }
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        vehicleId = intent.getStringExtra(KEY_VEHICLE_ID) ?: ""
        getJobList(1)
    }

    private fun getJobList(page: Int) {
        mViewModel.getJobList(current = page.toString(), size = PAGE_SIZE.toString(), vId = vehicleId).observe(this) {
            // Both indicators are stopped on any outcome, success or error, whichever one started
            // the load.
            viewBinding?.root?.finishRefresh()
            viewBinding?.root?.finishLoadMore()
            it.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    val records = model.data!!.records
                    // Page 1 replaces the list, which also covers a refresh after later pages were
                    // loaded.
                    if (page == 1) {
                        adapter.setList(records)
                    } else {
                        adapter.addData(records)
                    }
                    // Example: with current 3, an empty page 4 leaves current at 3, so the next
                    // load-more asks for page 4 again. Page 1 always resets current to 1.
                    if (page == 1 || records.isNotEmpty()) current = page
                } else {
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun taskStart(jobId: String) {
        // The job id is sent under the key "id".
        mViewModel.taskStart(hashMapOf("id" to jobId)).observe(this) {
            it.onSuccess { model ->
                ToastUtils.showShort(model.msg ?: "")
                // The list reloads only for a success code with data exactly true. Null or false
                // leaves it unchanged. The reload goes back to page 1 and drops any later pages
                // already loaded.
                if (model.isSuccess && model.data == true) {
                    getJobList(1)
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }
}
