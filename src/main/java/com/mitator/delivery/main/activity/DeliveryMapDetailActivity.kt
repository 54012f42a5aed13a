/*
 * Shows one vehicle's delivery job on an AMap map. The vehicle and job IDs come from the launching
 * Intent; fetchData then observes two MainViewModel requests, one filling the status text views
 * and one drawing a car marker, a destination marker and a textured route line. The MapView gets
 * each activity lifecycle callback forwarded to it. The end-task button asks for confirmation,
 * then sends a cancel request, and the screen closes only when the server returns true.
 */
package com.mitator.delivery.main.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.permission.PermissionHelper
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityDeliveryMapDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 配送地图履历页面
 */
class DeliveryMapDetailActivity : BaseMvvmActivity<ActivityDeliveryMapDetailBinding, MainViewModel>() {

    companion object {

        /**
         * Intent extra keys written by start() and read back in initParam(), so both sides must
         * use the same constant.
         */
        private const val KEY_VEHICLE_ID = "key_vehicle_id"
        private const val KEY_JOB_ID = "key_job_id"

        /**
         * 跳转到配送地图履历页面
         *
         * @param context
         * @param vehId 车辆编码
         * @param jobId 作业ID
         */
        fun start(context: Context, vehId: String, jobId: String) {
            val intent = Intent(context, DeliveryMapDetailActivity::class.java)
            intent.putExtra(KEY_VEHICLE_ID, vehId)
            intent.putExtra(KEY_JOB_ID, jobId)
            context.startActivity(intent)
        }
    }


    /**
     * Set in initParam and read by fetchData and taskCancel; reading either before initParam has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var vehId: String
    private lateinit var jobId: String

    override fun onViewBinding(): ActivityDeliveryMapDetailBinding {
        return ActivityDeliveryMapDetailBinding.inflate(layoutInflater)
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 地图初始化
        viewBinding?.mapView?.onCreate(savedInstanceState)

        // 配置地图参数（缩放控件等）
        viewBinding?.mapView?.let { mapView ->
            mapView.map.uiSettings.isZoomControlsEnabled = false
            mapView.map.uiSettings.isMyLocationButtonEnabled = false
            mapView.map.isMyLocationEnabled = false
            // One adapter serves every marker and reuses a single cached view; a marker's title is
            // read as remaining range in km and its snippet as remaining seconds.
            val infoWindowAdapter = object : AMap.InfoWindowAdapter {
                var infoWindow: View? = null

                override fun getInfoWindow(marker: Marker?): View? {
                    if (marker == null) {
                        return null
                    }
                    // The window layout is inflated on first use only, and later calls overwrite
                    // the same view's texts.
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(this@DeliveryMapDetailActivity)
                            .inflate(R.layout.layout_car_map_info_window, null)
                    }

                    // snippet 为剩余秒数，换算为预计到达时刻
                    val time = marker.snippet
                    // The ETA is now plus the snippet's seconds, formatted as HH:mm. For example,
                    // snippet "600" at 14:00 gives "14:10", while an empty or non-numeric snippet
                    // gives a blank time.
                    val eta = if (time.isNullOrEmpty()) {
                        ""
                    } else {
                        (time.toLongOrNull()?.let {
                            TimeUtils.millis2String(TimeUtils.getNowMills() + (it * 1000L), "HH:mm")
                        } ?: "")
                    }

                    // A title of "12.5" shows as "12.5km".
                    infoWindow!!.findViewById<TextView>(R.id.tvRemainRange).text =
                        "${marker.title}km"
                    infoWindow!!.findViewById<TextView>(R.id.tvArrivalTime).text = eta

                    return infoWindow!!
                }

                // Only the whole window from getInfoWindow is supplied, so no separate contents
                // view is built.
                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            }
            mapView.map.setInfoWindowAdapter(infoWindowAdapter)
        }

        // Starting camera at a fixed point and zoom 14, until the track response moves it to the
        // route.
        viewBinding?.mapView?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.421739, 120.644476), 14f))

        fetchData()

        mBaseLoadService.showSuccess()

    }

    override fun initView() {
        super.initView()
        PermissionHelper.checkAndRequestPermissionsWithCallBack(
            App.getInstance().getTopActivity(),
            "为了能够正常使用本APP，示例出行将访问您的定位权限",
            "缺少必要权限，部分功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权",
            object : PermissionHelper.PermissionCallBack {
                override fun deny() {
                    finish()
                }

                override fun accept() {
                }
            },
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun initParam() {
        super.initParam()
        // A missing extra becomes an empty string, so the lateinit fields are always set, but the
        // requests then carry empty IDs.
        vehId = intent.getStringExtra(KEY_VEHICLE_ID) ?: ""
        jobId = intent.getStringExtra(KEY_JOB_ID) ?: ""
    }

    private fun fetchData() {
        // Each emission is a Kotlin Result. A success is shown only when the body has isSuccess
        // and non-null data, otherwise its msg is toasted. A failure toasts the exception message.
        mViewModel.getCarAndJobDetail(vehId, jobId).observe(this) { result ->
            result.getOrNull()?.let { carAndJobModel ->
                if (carAndJobModel.isSuccess && carAndJobModel.data != null) {

                    carAndJobModel.data?.let {
                        viewBinding?.plateNumber?.text = it.platNo
                        // A null or empty signal shows "0ms", and a null soc shows just "%".
                        viewBinding?.tvSignalStrength?.text =
                            it.signal.orEmpty().ifEmpty { "0" } + "ms"
                        viewBinding?.tvBatteryLevel?.text = "${it.soc.orEmpty()}%"
                        viewBinding?.tvCurrentTask?.text = it.jobName
                        viewBinding?.tvCurrentPos?.text = it.address
                        viewBinding?.tvRemainRange?.text = it.tripLeftMileage
                        viewBinding?.tvArrivalTime?.text = it.arriveTime
                    }
                } else {
                    ToastUtils.showShort(carAndJobModel.msg.orEmpty())
                }
            }

            result.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message.orEmpty())
            }


        }

        // This request runs alongside the detail request above, and neither waits for the other.
        mViewModel.queryTrack(vehId).observe(this) {

            it.getOrNull()?.let { trackModel ->

                if (trackModel.isSuccess && trackModel.data != null) {

                    trackModel.data?.let { data ->

                        // 此处使用地图构建轨迹

                        // 车辆当前点 可能为空
                        // 当前所有行驶过的点
                        // 目的地如果有

                        val trackPoints = data.routeInfoList?.filter {
                            it != null && it.isNotEmpty() && it.size == 2
                        }?.map { location -> LatLng(location[1].toDouble(), location[0].toDouble()) }

                        // locationVeh is a "longitude,latitude" string; with exactly two parts it
                        // becomes the car marker, otherwise no car marker is drawn.
                        if (!data.locationVeh.isNullOrEmpty() && data.locationVeh!!.split(",").size == 2) {
                            data.locationVeh?.split(",")?.let {
                                if (it.size == 2) {
                                    // The car marker carries tripLeftMileage as its title and
                                    // tripEta as its snippet, which the info-window adapter turns
                                    // into the range and arrival time.
                                    val option = MarkerOptions().position(LatLng(it[1].toDouble(), it[0].toDouble()))
                                        .title(data.tripLeftMileage.orEmpty())
                                        .snippet(data.tripEta.orEmpty())
                                        .draggable(false)
                                        .icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                BitmapFactory.decodeResource(
                                                    resources, R.drawable.ic_car_marker
                                                )
                                            )
                                        )
                                        .setFlat(true)
                                    val marker = viewBinding?.mapView?.map?.addMarker(option)
                                    // Opens the car's info window right away without waiting for a
                                    // tap.
                                    marker?.showInfoWindow()
                                }
                            }
                        }

                        // The last valid track point is treated as the destination and gets its
                        // own marker, which has no title or snippet.
                        trackPoints?.lastOrNull()?.let {
                            val option = MarkerOptions().position(it)
                                .draggable(false)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        BitmapFactory.decodeResource(
                                            resources, R.drawable.ic_dest_marker
                                        )
                                    )
                                )
                                .setFlat(true)
                            viewBinding?.mapView?.map?.addMarker(option)
                        }

                        // 构建显示轨迹
                        viewBinding?.mapView?.map?.addPolyline(
                            PolylineOptions().addAll(trackPoints)
                                .width(25f)
                                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                                .setUseTexture(true)
                                .setCustomTexture(
                                    BitmapDescriptorFactory.fromBitmap(
                                        BitmapFactory.decodeResource(
                                            resources, R.drawable.ic_map_line_texture
                                        )
                                    )
                                )
                        )

                        // 默认视角加载到中间点 + 15层级
                        if (trackPoints != null && trackPoints.isNotEmpty()) {
                            // The camera centres on the middle track point at zoom 15 with no
                            // rotation or tilt. For example, 9 points give index 4 and a single
                            // point gives index 0.
                            val index = trackPoints.size / 2 // 偏移值
                            val bearing: Float = 0f // 旋转角度
                            val tilt: Float = 0f // 屏幕上仰角度
                            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    trackPoints[index], 15f, bearing, tilt
                                )
                            )
                            viewBinding?.mapView?.map?.moveCamera(cameraUpdate)
                        }
                    }
                } else {
                    ToastUtils.showShort(trackModel.msg.orEmpty())
                }
            }

            it.exceptionOrNull()?.let { error ->
                ToastUtils.showShort(error.message.orEmpty())
            }
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivBack?.setOnClickListener {
            finish()
        }

        // The cancel request is sent only if the user confirms the dialog.
        viewBinding?.endTaskButton?.setOnClickListener {
            XPopup.Builder(this).asConfirm("确认结束任务吗？", "此操作将确认后无法撤回，请谨慎操作！") {
                // 任务取消
                taskCancel()
            }.show()
        }


    }

    /**
     * The MapView does not follow the activity lifecycle by itself, so destroy, resume, pause and
     * save-state are forwarded to it here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }

    private fun taskCancel() {
        // The cancel request body holds just the job ID under the key "id".
        val taskMap = HashMap<String, String>()
        taskMap["id"] = jobId
        mViewModel.taskCancel(taskMap).observe(this) {
            it.getOrNull()?.let { result ->
                ToastUtils.showShort(result.msg.orEmpty())

                // The server message is toasted either way, but the screen closes only when the
                // response carries data that is exactly true.
                if (result.isSuccessAndDataNotNull() && result.data == true) {
                    // 页面返回
                    finish()
                }
            }

            it.exceptionOrNull()?.let { error ->
                ToastUtils.showShort(error.message.orEmpty())
            }
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * No base title bar is shown, because the layout has its own back button, ivBack.
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }
}
