/*
 * Shows an AMap map with the device's location dot, reverse-geocodes each location fix and writes
 * the first nearby POI into tvCurrentLocation. onCreate wires the chain: a location-change
 * listener sends an async RegeocodeQuery, and the GeocodeSearch callback fills the text. A
 * main-looper Handler runs mRunnable 3 seconds later to switch the map to a periodic location
 * style. The locate button cancels that pending switch, applies a one-shot locate style, then
 * re-arms the 3-second delay. The MapView lifecycle is forwarded from the activity callbacks, and
 * initData asks for fine location permission, closing the screen on denial.
 */
package com.mitator.delivery.main.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.permission.PermissionHelper
import com.mitator.delivery.main.databinding.ActivityAddRouteBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 添加路线
 */
@Deprecated("")
class AddRouteActivity : BaseMvvmActivity<ActivityAddRouteBinding, MainViewModel>() {

    companion object {
        /**
         * Starts the screen with a bare Intent; no extras are passed or read.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AddRouteActivity::class.java))
        }
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityAddRouteBinding {
        return ActivityAddRouteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 逆地址解析
        var search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            // 设置逆地理编码监听，第一个地址转坐标，第二个坐标转地址
            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

            }

            // On any code other than success, or when no POI comes back, the label keeps its
            // previous text.
            override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
                // 1000 表示请求成功
                if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first POI is shown, through its toString; a null or empty pois list
                    // changes nothing.
                    if (result != null && result.regeocodeAddress != null && result.regeocodeAddress.pois != null && result.regeocodeAddress.pois.isNotEmpty()) {
                        viewBinding?.tvCurrentLocation?.text =
                            result.regeocodeAddress.pois[0].toString()
                    }
                }
            }

        })

        // mHandler is lateinit, so it must be assigned here before postDelayed below and before
        // onDestroy uses it.
        mHandler = Handler(Looper.getMainLooper())

        // The MapView gets the saved state before its map is configured, as AMap's MapView
        // lifecycle expects.
        viewBinding?.mapView?.onCreate(savedInstanceState)

        viewBinding?.mapView?.let {
            it.map.apply {
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                //显示小蓝点
                isMyLocationEnabled = true

                // Every location fix sends its own query with a 50-metre radius in AMap
                // coordinates, so once fixes arrive every 5000 ms, a lookup goes out about every 5
                // seconds.
                addOnMyLocationChangeListener {
                    val regeocodeQuery = RegeocodeQuery(
                        LatLonPoint(
                            it.latitude,
                            it.longitude
                        ), 50f, GeocodeSearch.AMAP
                    )
                    regeocodeQuery.extensions =
                        GeocodeSearch.EXTENSIONS_ALL //返回附近POI
                    search.getFromLocationAsyn(regeocodeQuery)// 异步逆地理编码请求
                }
            }
        }

        viewBinding?.mapView?.map?.animateCamera(CameraUpdateFactory.zoomTo(13f))

        // The periodic style is applied only after 3000 ms, not at once.
        mHandler.postDelayed(mRunnable, 3000)
    }

    private lateinit var mHandler: Handler
    /**
     * Built when the activity is constructed; if viewBinding is null when it runs, it does
     * nothing.
     */
    private val mRunnable = Runnable {
        viewBinding?.mapView?.map?.apply {

            setMyLocationStyle(
                MyLocationStyle().apply {
                    // 设置定位间隔,单位毫秒
                    interval(5000)

                    myLocationType(5)
                }
            )
        }
    }

    override fun initView() {
        super.initView()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        // The dialog is shown on the app's current top activity rather than on this instance,
        // while deny finishes this activity.
        PermissionHelper.checkAndRequestPermissionsWithCallBack(App.getInstance().getTopActivity(),
            "为了能够正常使用本APP，示例物流将访问您的定位权限",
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

    override fun initListener() {
        super.initListener()
        viewBinding?.ivLocate?.setOnClickListener {
            // Removing the pending runnable first makes the periodic style return 3 seconds after
            // the last click, instead of an earlier post overriding the locate style sooner.
            mHandler.removeCallbacks(mRunnable)

            viewBinding?.mapView?.map?.apply {
                setMyLocationStyle(
                    MyLocationStyle().apply {
                        myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                    }
                )
            }

            mHandler.postDelayed(mRunnable, 3000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
        // Clears the pending mRunnable so it cannot touch the map after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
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
        // Passes the map's state into the same Bundle that onCreate later gives to
        // mapView.onCreate.
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "新增线路"
    }
}
