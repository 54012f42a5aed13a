/*
 * Shows one delivery job's details and lets the user start it, confirm delivery or cancel it.
 * start() puts the job id into the Intent, and initData reads it back into id. initData then asks
 * MainViewModel for the job detail and, when the response succeeds, fills the vehicle fields, adds
 * one row per job site to llSites, and sets the status styling and action buttons from data.state.
 * Each action method sends a map holding only id and closes the screen when the reply is
 * successful with data true; otherwise it only shows a toast. The action methods read the lateinit
 * id, so they depend on initData having run first.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.imageloader.ImageLoaderClient
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityDeliveryDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

class DeliveryDetailActivity : BaseMvvmActivity<ActivityDeliveryDetailBinding, MainViewModel>() {
    companion object {
        /**
         * The only launch path shown; the id is stored under KEY_ID, the same key initData reads.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, DeliveryDetailActivity::class.java)
            intent.putExtra(KEY_ID, id)
            context.startActivity(intent)
        }

        private const val KEY_ID = "key_id"
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "任务详情"
    }

    override fun onViewBinding(): ActivityDeliveryDetailBinding {
        return ActivityDeliveryDetailBinding.inflate(layoutInflater)
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        // This listener is attached whatever the job state is, but initData makes the cancel
        // button visible only for states "0" and "1".
        viewBinding?.cancelDispatch?.setOnClickListener {
            taskCancel()
        }
    }

    /**
     * Assigned in initData and read by taskStart, taskDeliver and taskCancel; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var id: String

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        // A missing extra becomes an empty string, which is still passed to getJobDetail and later
        // to the action calls.
        id = intent.getStringExtra(KEY_ID) ?: ""
        // Each emission is a Result. A success still needs isSuccess and non-null data before it
        // is rendered; otherwise the server's msg is toasted.
        mViewModel.getJobDetail(id).observe(this) {
            it.onSuccess { model ->
                if (model.isSuccess && model.data != null) {
                    // Copying into a local val lets the nested lambdas use data without repeating
                    // the null check.
                    val data = model.data!!
                    viewBinding!!.let {
                        it.tvDeliveryNo.text = data.jcode
                        it.tvCreateTime.text = data.createTime
                        it.tvCreator.text = data.createByName
                        it.tvGoodsType.text = data.goodsType
                        it.tvRouteName.text = data.rtName
                        // When vehicleInfo is null these TextViews receive null text and show
                        // nothing.
                        it.tvPlateNumber.text = data.vehicleInfo?.platNo
                        it.tvArea.text = data.vehicleInfo?.region
                        it.tvMobile.text = data.vehicleInfo?.vehMobile
                        it.tvDirector.text = data.vehicleInfo?.vehSupervisor
                        it.tvCurrentPos.text = data.vehicleInfo?.locationVeh
                        it.tvRemainRange.text = "${data.distance}km"
                        // A missing vehicle image is passed on as an empty path.
                        ImageLoaderClient.display(it.ivCar, data.vehicleInfo?.sourceFile ?: "")
                        data.jobSite?.let { jobSite ->
                            jobSite.forEachIndexed { index, site ->
                                val view = View.inflate(this@DeliveryDetailActivity, R.layout.item_route_info, null)
                                view.findViewById<TextView>(R.id.tvSiteName).text = site.stName
                                view.findViewById<TextView>(R.id.tvInfo).text = "${site.contacts} ${site.mobile}"
                                // A site counts as reached only when reachTime is non-empty; the
                                // flag picks the coloured icon instead of the gray one.
                                var reached = false
                                val reachTime = site.reachTime
                                if (!reachTime.isNullOrEmpty()) {
                                    reached = true
                                    // Reach time is "day hour": first part goes to the day field, the rest to the hour field
                                    if (reachTime.contains(" ")) {
                                        // For a value like "A B", tvTimeDay gets "A" and
                                        // tvTimeHour gets "B". With more spaces, each later part
                                        // overwrites tvTimeHour, so the last part remains. A
                                        // non-empty value without a space sets reached but leaves
                                        // both time fields untouched. This inner index shadows the
                                        // site index.
                                        reachTime.split(" ").forEachIndexed { index, s ->
                                            if (index == 0) {
                                                view.findViewById<TextView>(R.id.tvTimeDay).text = s
                                            } else {
                                                view.findViewById<TextView>(R.id.tvTimeHour).text = s
                                            }
                                        }
                                    }
                                }
                                // The last row gets the end-flag icon and earlier rows get the
                                // location icon. With 3 sites, indexes 0 and 1 get location icons
                                // and index 2 gets the flag.
                                if (index == jobSite.size - 1) {
                                    view.findViewById<ImageView>(R.id.ivRoute).setImageResource(if (reached) R.drawable.ic_route_end_flag else R.drawable.ic_route_end_flag_gray)
                                } else {
                                    view.findViewById<ImageView>(R.id.ivRoute).setImageResource(if (reached) R.drawable.ic_location_full else R.drawable.ic_location_full_gray)
                                }
                                // Rows are appended in jobSite order, each full width and as tall
                                // as its content.
                                it.llSites.addView(view, LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                ))
                            }
                        }
                        // A null state becomes "" and matches no branch, as does any value other
                        // than "0" to "3". The status view and buttons then keep their layout
                        // defaults.
                        when (data.state ?: "") {
                            "0" -> {
                                it.tvStatus.let {
                                    it.text = "准备中"
                                    it.setTextColor(Color.parseColor("#62C6DC"))
                                    // Tints the status label's existing background drawable rather
                                    // than replacing it.
                                    it.background.setTint(Color.parseColor("#1A62C6DC"))
                                }
                                // In state "0" the main button starts the job through taskStart,
                                // and cancelling is also offered.
                                it.confirmDelivery.let {
                                    it.text = "开始发车"
                                    it.isVisible = true
                                    it.setOnClickListener {
                                        taskStart()
                                    }
                                }
                                it.cancelDispatch.isVisible = true
                                it.tvArrivalTime.let {
                                    it.text = data.arriveTime ?: ""
                                }
                            }
                            "1" -> {
                                it.tvStatus.let {
                                    it.text = "配送中"
                                    it.setTextColor(Color.parseColor("#6B82A0"))
                                    it.background.setTint(Color.parseColor("#1A6B82A0"))
                                }
                                // In state "1" the same button now confirms delivery through
                                // taskDeliver, and the message-sent label is shown.
                                it.confirmDelivery.let {
                                    it.text = "确认送达"
                                    it.isVisible = true
                                    it.setOnClickListener {
                                        taskDeliver()
                                    }
                                }
                                it.tvMessageSent.isVisible = true
                                it.cancelDispatch.isVisible = true
                                it.tvArrivalTime.let {
                                    it.text = data.arriveTime ?: ""
                                }
                            }
                            "2" -> {
                                it.tvStatus.let {
                                    it.text = "完成"
                                    it.setTextColor(Color.parseColor("#5BCF62"))
                                    it.background.setTint(Color.parseColor("#1A5BCF62"))
                                }
                                it.tvMessageSent.isVisible = true
                                // In state "2" the time row is relabelled and shows takeUpTime
                                // instead of arriveTime. No action button is made visible here.
                                it.tvArrivalTimeHint.let {
                                    it.text = "配送用时："
                                }
                                it.tvArrivalTime.let {
                                    it.text = data.takeUpTime ?: ""
                                }
                            }
                            "3" -> {
                                // In state "3" only the status label changes.
                                it.tvStatus.let {
                                    it.text = "取消"
                                    it.setTextColor(Color.parseColor("#6B82A0"))
                                    it.background.setTint(Color.parseColor("#1A6B82A0"))
                                }
                            }
                        }
                    }
                } else {
                    // A reply that arrived but was unsuccessful or had no data shows its msg, or
                    // an empty toast when msg is null.
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                // A failed request shows the exception message.
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    /**
     * Posts {"id": id}. Any reply's msg is toasted, but the screen closes only when
     * isSuccessAndDataNotNull holds and data is exactly true; otherwise the user stays on the
     * detail view.
     */
    private fun taskDeliver() {
        mViewModel.taskDeliver(hashMapOf<String, String>().apply {
            put("id", id)
        }).observe(this) {
            it.onSuccess { model ->
                ToastUtils.showShort(model.msg ?: "")
                if (model.isSuccessAndDataNotNull && model.data == true) {
                    finish()
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    /**
     * Same request-and-close pattern as taskDeliver, sent through taskCancel with the same
     * single-entry map.
     */
    private fun taskCancel() {
        mViewModel.taskCancel(hashMapOf<String, String>().apply {
            put("id", id)
        }).observe(this) {
            it.onSuccess { model ->
                ToastUtils.showShort(model.msg ?: "")
                if (model.isSuccessAndDataNotNull && model.data == true) {
                    finish()
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    /**
     * Same pattern again, through taskStart; reachable only from the button set up for state "0".
     */
    private fun taskStart() {
        mViewModel.taskStart(hashMapOf<String, String>().apply {
            put("id", id)
        }).observe(this) {
            it.onSuccess { model ->
                ToastUtils.showShort(model.msg ?: "")
                if (model.isSuccessAndDataNotNull && model.data == true) {
                    finish()
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }
}
