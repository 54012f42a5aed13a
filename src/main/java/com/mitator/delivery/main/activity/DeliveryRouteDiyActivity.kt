/*
 * Shows a delivery route on a map beside a list of its stops, lets the user tick stops, and
 * returns the ticked stops and the route's first point to the caller. onCreate prepares the map
 * view and calls fetchData, which observes two view-model queries: route detail draws start and
 * end markers and a textured polyline and then centres the camera, while route sites fills
 * sitesList and inflates one clickable row per stop. Each row tap flips that stop's _select flag
 * and calls refreshSpend. Confirm packs the selected stops and startPos into the result Intent.
 * The map view's own lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.mitator.delivery.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.mvvm.model.RouteSiteItemVo
import com.mitator.delivery.commonbiz.mvvm.model.RouteSitesModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.permission.PermissionHelper
import com.mitator.delivery.main.R
import com.mitator.delivery.main.databinding.ActivityDeliveryRouteDiyBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

class DeliveryRouteDiyActivity :
    BaseMvvmActivity<ActivityDeliveryRouteDiyBinding, MainViewModel>() {
    companion object {
        private const val KEY_VEH_ID = "key_veh_id"
        private const val KEY_RT_ID = "key_rt_id"
        const val KEY_SITES_RESULT = "key_sites_result"
        const val KEY_START_POS = "key_start_pos"

        /**
         * flag is the request code, so the caller gets KEY_SITES_RESULT and KEY_START_POS back in
         * onActivityResult; vehId and rtId are later passed unchanged to both view-model queries.
         */
        fun startActivityForResult(context: Activity, vehId: String, rtId: String, flag: Int) {
            val intent = Intent(context, DeliveryRouteDiyActivity::class.java)
            intent.putExtra(KEY_VEH_ID, vehId)
            intent.putExtra(KEY_RT_ID, rtId)
            context.startActivityForResult(intent, flag)
        }
    }

    /**
     * Holds the stops in the order the server returned them; row order, selection order in the
     * result and refreshSpend's last-selected lookup all rely on this order.
     */
    private val sitesList = mutableListOf<RouteSiteItemVo>()
    private lateinit var vehId: String
    private lateinit var rtId: String
    /**
     * Created in onCreate and only used in onDestroy, where every pending callback is removed.
     */
    private lateinit var handler:Handler
    /**
     * Holds the first route point as "longitude,latitude"; it stays empty if route detail has not
     * arrived or has no valid points.
     */
    private var startPos = ""

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityDeliveryRouteDiyBinding {
        return ActivityDeliveryRouteDiyBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        viewBinding?.run {
            mapView?.onCreate(savedInstanceState)
        }
        viewBinding?.run {
            mapView?.map?.uiSettings?.apply {
                // 隐藏缩放控件
                isZoomControlsEnabled = false
                // 隐藏定位按钮
                isMyLocationButtonEnabled = false
            }
            // 关闭定位图层
            mapView?.map?.isMyLocationEnabled = false
        }
        // Fixed default camera position at zoom 14, shown until route detail arrives and moves the
        // camera.
        viewBinding?.mapView?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(31.421739, 120.644476), 14f))

        fetchData()
    }

    override fun initView() {
        super.initView()
        //一次性权限请求，主动请求
        PermissionHelper.checkAndRequestPermissionsWithCallBack(
            App.getInstance().getTopActivity(),
            "为了能够正常使用本APP，通通达智行将访问您的定位权限",
            "缺少必要权限，部分功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权",
            object : PermissionHelper.PermissionCallBack {
                // Nothing extra is needed on grant; on deny the activity closes, so the screen is
                // never used without fine location permission.
                override fun accept() {
                }

                override fun deny() {
                    finish()
                }
            },
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun initParam() {
        super.initParam()
        // Missing extras become empty strings and are sent to the queries as they are. fetchData
        // reads these lateinit fields, so this must have run before it.
        vehId = intent.getStringExtra(KEY_VEH_ID).orEmpty()
        rtId = intent.getStringExtra(KEY_RT_ID).orEmpty()
    }

    private fun fetchData() {
        // The content is shown at once, without waiting for either query.
        mBaseLoadService.showSuccess()

        mViewModel.getRouteDetail(rtId, vehId).observe(this) {
            if (it.isSuccess) {
                val data = it.getOrThrow()
                if (data.isSuccessAndDataNotNull) {
                    val latLngs = data.data!!.routeInfoList?.filter { subList ->
                        !subList.isNullOrEmpty() && subList.size == 2 // 确保子列表不为空且包含两个元素
                    }?.map { subList ->
                        // 注意：输入列表中每个子列表的顺序是 [经度, 纬度]，所以这里需要反转顺序
                        LatLng(subList[1].toDouble(), subList[0].toDouble())
                    }
                    // startPos is written back in longitude,latitude order, the same order as the
                    // input pairs.
                    latLngs?.firstOrNull()?.let { startPoint ->
                        startPos = "${startPoint.longitude},${startPoint.latitude}"
                        val markerOptions = MarkerOptions()
                        markerOptions.position(startPoint)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_route_start_marker)))
                        markerOptions.setFlat(true)

                        viewBinding?.mapView?.map?.addMarker(markerOptions)
                    }

                    // With only one valid point, the end marker is placed on top of the start
                    // marker.
                    latLngs?.lastOrNull()?.let { endPoint ->
                        val markerOptions = MarkerOptions()
                        markerOptions.position(endPoint)
                        markerOptions.draggable(false)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_route_end_marker)))
                        markerOptions.setFlat(true)

                        viewBinding?.mapView?.map?.addMarker(markerOptions)
                    }

                    // 添加连接路线
                    viewBinding?.mapView?.map?.addPolyline(
                        PolylineOptions().addAll(latLngs)
                            .width(25f) // 线的宽度
                            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound) // 使用LineJoinType.LineJoinRound添加连接处为圆角
                            .lineCapType(PolylineOptions.LineCapType.LineCapRound) // 使用LineCapType.LineCapRound添加线两端为圆角
                            .setUseTexture(true)
                            .setCustomTexture(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_map_line_texture)))
                    )
                    /**
                     * 移动到中心点
                     */
                    if (!latLngs.isNullOrEmpty()) {
                        // Picks the middle element by index, not the geometric centre: 5 points
                        // give index 2, and 4 points also give index 2, the third point.
                        val center = latLngs[latLngs.size / 2]
                        // Zoom 15 with tilt 0 and bearing 0.
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(center, 15f, 0f, 0f))
                        // 地图移动到中位点
                        viewBinding?.mapView?.map?.moveCamera(cameraUpdate)
                    }
                } else {
                    // The request worked, but the server reported failure or sent no data.
                    ToastUtils.showShort(data.msg.orEmpty())
                }
            }

            // Runs only when the Result is a failure, so at most one of the two branches above and
            // this one runs per emission.
            it.onFailure { error ->
                ToastUtils.showShort(error.message.orEmpty())
            }
        }

        //获取站点数据
        mViewModel.getRouteSites(rtId, vehId).observe(this) {
            if (it.isSuccess) {
                val data = it.getOrThrow()
                if (data.isSuccessAndDataNotNull) {
                    val items = data.data!!

                    // Each stop is copied into a RouteSiteItemVo, which keeps the per-row _select
                    // state.
                    sitesList.addAll(items.map { vo->
                        RouteSiteItemVo(vo.id,vo.stName,vo.tripDistance,vo.stMobile,vo.tripEta,vo.stSupervisor,vo.locationVeh)
                    })

                    // Converted to pixels once. Only rows after the first get this top margin, so
                    // three rows get 0, s and s.
                    val siteSpacing = SizeUtils.dp2px(10f)
                    sitesList.forEachIndexed { index, item ->
                        val view = View.inflate(this, R.layout.item_diy_route_station, null)
                        view.findViewById<TextView>(R.id.tvStationName).text = item.stName
                        view.findViewById<TextView>(R.id.tvTime).text = "预计抵达：${item._arrivalTime}"

                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        if (index>0) {
                            layoutParams.topMargin = siteSpacing
                        }

                        // The closure holds this row's item and view, so a tap changes only that
                        // stop and its checkbox icon.
                        view.setOnClickListener {
                            item._select = !item._select

                            view.findViewById<ImageView>(R.id.ivSelect).setImageResource(if (item._select) {
                                R.drawable.ic_car_manage_cb_checked
                            } else {
                                R.drawable.ic_car_manage_cb_uncheck
                            })

                            refreshSpend()
                        }
                        // Rows are added in sitesList order, so row position matches list index.
                        viewBinding?.llContainer?.addView(view,layoutParams)
                    }
                } else {
                    ToastUtils.showShort(data.msg.orEmpty())
                }
            }

            it.exceptionOrNull()?.let {
                ToastUtils.showShort(it.message.orEmpty())
            }
        }
    }

    /**
     * Resets both labels to zero, then shows the distance and minutes of the selected stop
     * furthest down the list, not a sum. Ticking rows 1 and 3 shows row 3's values; clearing every
     * tick leaves 0公里 and 0分钟.
     */
    private fun refreshSpend() {
        viewBinding?.tvRange?.text = "0公里"
        viewBinding?.tvTime?.text = "0分钟"

        sitesList.findLast{it._select}?.let {
            viewBinding?.tvRange?.text = "${it.tripDistance}公里"
            viewBinding?.tvTime?.text = "${it._tripEtaInMinutes}分钟"
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivLocate?.let {
            it.setOnClickListener {
                // 定位自己，类似高德地图打开App，移动到自己定位点
                viewBinding?.mapView?.map?.myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                viewBinding?.mapView?.map?.isMyLocationEnabled = true
            }
        }

        viewBinding?.tvConfirm?.let {
            it.setOnClickListener {
                val intent=Intent()
                intent.putParcelableArrayListExtra(KEY_SITES_RESULT,
                    ArrayList(sitesList.filter { it._select }.map {
                    RouteSitesModel.Item(
                        it.id.orEmpty(),it.stName.orEmpty(),it.tripDistance.orEmpty(),
                        it.stMobile.orEmpty(),it.tripEta.orEmpty(),it.stSupervisor.orEmpty(),
                        it.locationVeh.orEmpty()
                    )
                }))
                // May be empty if no route point was drawn before confirming.
                intent.putExtra(KEY_START_POS,startPos)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed together with the activity.
        viewBinding?.mapView?.onDestroy()
        // A null token clears every pending callback and message.
        handler.removeCallbacksAndMessages(null)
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
        // The map view adds its state to the same bundle, and mapView.onCreate reads it back when
        // the activity is created again.
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String? {
        return "配送站点"
    }

    /**
     * The class is created through the factory returned by onBindViewModelFactory.
     */
    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }
}
