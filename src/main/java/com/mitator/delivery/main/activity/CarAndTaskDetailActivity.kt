/*
 * Shows one vehicle's current job and live status. It lets the user end the job, toggle an
 * emergency stop and open the cargo door, and it links to the navigation, video, task-list and
 * remote-control screens. The vehicle id and job id arrive as Intent extras through start and feed
 * every view-model call. Each call returns an observed Result. A success with a usable model
 * updates the views or state; otherwise the server message or the exception message is toasted.
 * bindViewData refreshes the screen and mVehStatus, and mVehStatus decides whether the stop button
 * stops or recovers.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.commonbiz.mvvm.model.CarAndJobModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityCarAndTaskDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

class CarAndTaskDetailActivity : BaseMvvmActivity<ActivityCarAndTaskDetailBinding, MainViewModel>() {

    /**
     * Read by checkEmergencyStopOrRecover and written by bindViewData and by successful stop or
     * recover calls, so the button stays correct between detail reloads.
     */
    private var mVehStatus = ""// 是否急停 3-正常车 6-急停

    /**
     * lateinit, so reading id or jobId before initData assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var id: String

    private lateinit var jobId: String

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return ""
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityCarAndTaskDetailBinding {
        return ActivityCarAndTaskDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        // A missing extra becomes an empty string rather than null, so later calls always receive
        // a String.
        id = intent.getStringExtra(KEY_ID) ?: ""
        jobId = intent.getStringExtra(KEY_JOB_ID) ?: ""
        // A Result is either a success or a failure, so exactly one of the two branches below acts
        // for each emission.
        mViewModel.getCarAndJobDetail(id, jobId).observe(this) { result ->
            if (result.isSuccess) {
                val model = result.getOrNull()
                // apply returns the model itself, so the run fallback fires only when takeIf
                // rejects it. That happens on a failed response, on null data, or on a null model,
                // which toasts an empty message.
                model?.takeIf { it.isSuccess && it.data != null }?.apply {
                    bindViewData(data!!)
                } ?: run {
                    ToastUtils.showShort(model?.msg ?: "")
                }
            }

            result.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // 结束任务
        viewBinding?.endTaskButton?.setOnClickListener {
            // The confirm lambda runs only when the user accepts; dismissing the dialog sends
            // nothing.
            XPopup.Builder(this)
                .asConfirm("确认结束任务吗？","此操作将确认后无法撤回，请谨慎操作！") {
                    taskCancel()
                }.show()
        }
        // 紧急停车
        viewBinding?.llEmergencyStop?.setOnClickListener {
            checkEmergencyStopOrRecover()
        }
        // 导航
        viewBinding?.ivNavi?.setOnClickListener {
            DeliveryMapDetailActivity.start(this, id, jobId)
        }
        // 视频监控
        viewBinding?.llMonitor?.setOnClickListener {
            // The web page receives the session token, vehicle id and job id as query parameters;
            // a null token leaves the token parameter empty.
            val params = hashMapOf<String, String>(
                "path" to "https://m.video-portal.example/video/#/webrtc?token=${UserClient.getUserToken() ?: ""}&vehId=${id}&jobId=$jobId",
                "isShowTitle" to "1",
                "isShowBack" to "1"
            )
            RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, params)
        }
        viewBinding?.llDeliveryDetail?.setOnClickListener {
            SpecificCarTaskListActivity.start(this, id)
        }
        viewBinding?.llRemoteControl?.setOnClickListener {
            RemoteControlActivity.start(this)
        }
        viewBinding?.llDoorLock?.setOnClickListener {
            checkDoorStatusAndUnlock()
        }
    }

    private fun taskCancel(){
        val params = hashMapOf<String, String>(
            "id" to jobId
        )
        // The server message is toasted for any parsed response, but the screen closes only when
        // data is exactly true.
        mViewModel.taskCancel(params).observe(this) { ret ->
            if (ret.isSuccess) {
                ret.getOrNull()?.let { model ->
                    ToastUtils.showShort(model.msg ?: "")
                    if (model.isSuccessAndDataNotNull && model.data == true)
                        finish()
                }
            }
            ret.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun checkEmergencyStopOrRecover() {
        // Only "6" sends a recover request; any other value, including the empty string before
        // details load, sends a stop request.
        if (mVehStatus == "6") {
            recoverMoment()
        } else {
            emergencyStop()
        }
    }

    private fun emergencyStop() {
        // Stop is keyed by the vehicle id, while recoverMoment sends the job id.
        mViewModel.stopMoment(id).observe(this) { ret ->
            if (ret.isSuccess) {
                ret.getOrNull()?.let { model ->
                    if (model.isSuccessAndDataNotNull  && model.data == true) {
                        // Set locally so the next tap recovers without waiting for a detail
                        // reload.
                        mVehStatus = "6"
                        viewBinding?.tvEmergencyStop?.text = "解除急停"
                    }
                    ToastUtils.showShort(model.msg ?: "")
                }
            }
            ret.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun recoverMoment() {
        mViewModel.recoverMoment(jobId).observe(this) { ret ->
            if (ret.isSuccess) {
                ret.getOrNull()?.let { model ->
                    if (model.isSuccessAndDataNotNull && model.data == true) {
                        mVehStatus = "3"
                        viewBinding?.tvEmergencyStop?.text = "紧急停车"
                    }
                    ToastUtils.showShort(model.msg ?: "")
                }
            }
            ret.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun checkDoorStatusAndUnlock(){
        // Reloads the details instead of trusting the last bound state, so the unlock decision
        // uses the current lock flag; the reload also refreshes the whole screen through
        // bindViewData.
        mViewModel.getCarAndJobDetail(id, jobId).observe(this) { result ->
            if (result.isSuccess) {
                val model = result.getOrNull()
                if (model?.isSuccess == true && model.data != null) {
                    bindViewData(model.data!!)
                    // Only ifLock 0 asks the server to unlock; any other value is treated as
                    // already open and only updates the door views.
                    if(model.data!!.ifLock == 0){
                        unlockDoor()
                    }else {
                        ToastUtils.showShort("柜门已开")
                        viewBinding?.ivDoorLock?.setImageResource(R.drawable.ic_car_detail_door_open)
                        viewBinding?.tvDoorLock?.text = "柜门已开"
                    }
                } else {
                    ToastUtils.showShort(model?.msg ?: "")
                }
            }

            result.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun unlockDoor() {
        val params = hashMapOf<String, String>(
            "id" to jobId
        )
        mViewModel.doorUnlock(params).observe(this) { ret ->
            if (ret.isSuccess) {
                ret.getOrNull()?.let { model ->
                    if (model.isSuccessAndDataNotNull  && model.data == true) {
                        ToastUtils.showShort("柜门已开")
                        viewBinding?.ivDoorLock?.setImageResource(R.drawable.ic_car_detail_door_open)
                        viewBinding?.tvDoorLock?.text = "柜门已开"
                    }else {
                        ToastUtils.showShort(model.msg ?: "")
                    }
                }
            }
            ret.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun bindViewData(it: CarAndJobModel.Data) {
        // A null status becomes "", which checkEmergencyStopOrRecover treats as not stopped.
        mVehStatus = it.vehStatus ?: ""
        setTitle(it.platNo, it.createTime)
        viewBinding?.tvCurrentTask?.text = it.jobName
        viewBinding?.tvCurrentPos?.text = it.address
        viewBinding?.tvNextPosition?.text = it.nextSite
        viewBinding?.tvRemainRange?.text = it.tripLeftMileage
        viewBinding?.tvArrivalTime?.text = it.arriveTime
        viewBinding?.tvCarStatus?.text = it.getVehStatusStr()
        // Null values leave only the unit, e.g. a null speed shows "km/h", while running hours and
        // total time fall back to 0.
        viewBinding?.tvRealTimeSpeed?.text = "${it.speed ?: ""}km/h"
        viewBinding?.tvPastRange?.text = "${it.tripPastMileage ?: ""}km"
        viewBinding?.tvRunningTime?.text = "${it.tripRunningHour ?: "0"}h"
        viewBinding?.tvBatteryLevel?.text = "${it.soc ?: ""}%"
        // soc is used directly as the layout weight, e.g. "75" gives weight 75f and null gives 0f;
        // soc must be numeric text for toFloat.
        viewBinding?.vBatteryPercent?.apply {
            (layoutParams as LinearLayout.LayoutParams).weight = it.soc?.toFloat() ?: 0f
        }
        // Both a null and an empty signal show "0ms"; "42" shows "42ms".
        viewBinding?.tvSignalQuality?.text = "${(it.signal ?: "").ifEmpty { "0" }}ms"
        viewBinding?.tvCarMaxRange?.text = "${it.range ?: ""}km"
        viewBinding?.tvWholeTime?.text = "累计运行时长：${it.accumulatedTime ?: "0"}小时"
        // Only 1 shows the door as open; 0 or any other value shows it closed.
        if (it.ifLock == 1) {
            viewBinding?.ivDoorLock?.setImageResource(R.drawable.ic_car_detail_door_open)
            viewBinding?.tvDoorLock?.text = "柜门已开"
        } else {
            viewBinding?.ivDoorLock?.setImageResource(R.drawable.ic_car_detail_door_close)
            viewBinding?.tvDoorLock?.text = "柜门已关"
        }
        // Elvis binds tighter than ==, so this compares the status, with null taken as "", against
        // "6".
        if (it.vehStatus ?: "" == "6") {
            viewBinding?.tvEmergencyStop?.text = "解除急停"
        } else {
            viewBinding?.tvEmergencyStop?.text = "紧急停车"
        }
    }

    companion object {
        private const val KEY_ID = "key_id"
        private const val KEY_JOB_ID = "key_job_id"

        /**
         * Entry point for other screens; both ids are stored as extras and read back in initData.
         */
        fun start(context: Context, id: String, jobId:String) {
            val intent = Intent(context, CarAndTaskDetailActivity::class.java).apply {
                putExtra(KEY_ID, id)
                putExtra(KEY_JOB_ID, jobId)
            }
            context.startActivity(intent)
        }
    }
}
