/*
 * Shows a map centred on the device position, puts a custom marker with a reverse-geocoded place
 * title at each valid location fix, and plots vehicle markers fetched through the view model. Each
 * fix replaces the position marker and starts an asynchronous reverse-geocode that later sets that
 * marker's title. It also asks for vehicles near that point, and the search button repeats that
 * request with the typed keyword. A main-thread handler sets the continuous location style three
 * seconds after view creation or a locate tap. The fragment's lifecycle callbacks forward create,
 * resume, pause, save and destroy to the MapView.
 */
package com.mitator.delivery.main.fragment

import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmFragment
import com.mitator.delivery.main.R
import com.mitator.delivery.main.activity.EmptyActivity
import com.mitator.delivery.main.databinding.FragmentHomeBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 *  Home 段
 */
class HomeFragment : BaseMvvmFragment<FragmentHomeBinding, MainViewModel>() {

    /**
     * Keyword sent with every vehicle request, including the automatic ones after location fixes.
     * It changes only when the search button is tapped, so a past search keeps filtering later
     * refreshes. It is empty until the first search.
     */
    private var searchKey: String = ""
    /**
     * Fallback coordinates used for the first camera position and for searches until the first
     * valid fix arrives.
     */
    private val defaultLat = 31.421739
    private val defaultLng = 120.644476
    /**
     * Current position marker, replaced on every valid fix. The reverse-geocode answer titles
     * whichever marker is current when that answer arrives.
     */
    private var fakeLocationMarker: Marker? = null
    /**
     * Last accepted fix. It starts at the defaults and is replaced by each fix whose latitude and
     * longitude are both non-zero.
     */
    private var location = Location(LocationManager.PASSIVE_PROVIDER).apply {
        latitude = defaultLat
        longitude = defaultLng
    }
    /**
     * Vehicle markers now on the map, kept so that a successful refresh can remove the previous
     * set before drawing the new one.
     */
    private val markerList = mutableListOf<Marker>()

    // 恢复连续定位样式（定位类型 5，间隔 30 秒）
    private val runnable = Runnable {
        // The map is read from the binding when the runnable runs, so nothing happens if the
        // binding is gone by then.
        val aMap = getViewBinding()?.mapView?.map
        aMap?.setMyLocationStyle(
            MyLocationStyle().interval(30000).myLocationType(5)
        )
    }

    override fun onViewBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun lazyEnable(): Boolean {
        return false
    }

    /**
     * Created in onCreateView; the locate click and onDestroy use it, so they rely on onCreateView
     * having run first.
     */
    private lateinit var handler: Handler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view here, and the map setup below reads getViewBinding(), so
        // that setup must come after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        handler = Handler(Looper.getMainLooper())

        /**
         * 设置经纬度信息转换地理位置信息
         */
        val mGeocodeSearch = GeocodeSearch(mContext)
        // On success, the first POI's text becomes the title of the current position marker and
        // its info window is reopened. A failure code, a null result or an empty POI list leaves
        // the title empty.
        mGeocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    result.regeocodeAddress?.pois?.let { poiItems ->
                        if (poiItems.isNotEmpty()) {
                            fakeLocationMarker?.title = poiItems[0].toString()
                            fakeLocationMarker?.showInfoWindow()
                        }
                    }
                }

            }

            // Only reverse queries are sent from this fragment, so forward results need no
            // handling.
            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }
        })

        // The MapView has to receive onCreate with the saved state before its map is configured
        // below.
        getViewBinding()?.mapView?.onCreate(savedInstanceState)
        getViewBinding()?.mapView?.let { mapView ->
            mapView.map.uiSettings.isZoomControlsEnabled = false
            mapView.map.uiSettings.isMyLocationButtonEnabled = false
            mapView.map.isMyLocationEnabled = true
            // One inflated view is reused for the info window of every marker, and only its
            // address text changes between calls.
            mapView.map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                var infoWindow: View? = null
                override fun getInfoWindow(marker: Marker?): View? {
                    if (marker == null) return null
                    if (infoWindow == null) {
                        infoWindow = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_my_location_map_info_window, null)
                    }
                    infoWindow!!.findViewById<TextView>(R.id.tvAddress).text = marker.title
                    return infoWindow!!
                }

                // getInfoWindow returns a full view for every non-null marker, so this contents
                // hook supplies nothing.
                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })
            // A fix is ignored when either coordinate is exactly 0.0. For example, (31.4, 0.0) is
            // skipped and the old location stays.
            mapView.map.addOnMyLocationChangeListener {
                if (it.latitude != 0.0 && it.longitude != 0.0) {
                    location = it
                    // Removing the old marker first keeps a single position marker on the map.
                    fakeLocationMarker?.remove()
                    val markerOption = MarkerOptions()
                        .position(LatLng(it.latitude, it.longitude))
                        .title("")
                        .draggable(false)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    mapView.resources,
                                    R.drawable.fake_my_location_marker
                                )
                            )
                        )
                        .setFlat(true)
                    // The marker starts with an empty title, so its info window opens blank until
                    // the reverse-geocode result fills it in.
                    fakeLocationMarker = getViewBinding()?.mapView?.map?.addMarker(markerOption)
                    fakeLocationMarker?.showInfoWindow()

                    /**
                     *  将经纬度信息转换成地址信息
                     */
                    val query = RegeocodeQuery(
                        LatLonPoint(it.latitude, it.longitude), 50f,
                        GeocodeSearch.AMAP
                    )
                    // Extended results are requested because the listener reads the POI list from
                    // them.
                    query.extensions = GeocodeSearch.EXTENSIONS_ALL
                    // The geocode answer arrives later through the listener above. The vehicle
                    // refresh runs at once, but only if the fragment is resumed.
                    mGeocodeSearch.getFromLocationAsyn(query)
                    //定位成功之后，刷新车辆位置
                    getVehicleLocation(it, bySearch = false)
                }
            }
        }

        // No fix has been accepted yet at this point, so the camera starts at the default
        // coordinates with zoom 14.
        getViewBinding()?.mapView?.map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                14F
            )
        )
        // After three seconds the runnable replaces whatever location style the map has with the
        // continuous one.
        handler.postDelayed(runnable, 3000)
        return view
    }

    override fun initView() {
        super.initView()
        // A tap cancels the pending switch, asks for a single locate, then schedules the
        // continuous style again. Repeated taps therefore restart the three-second delay.
        getViewBinding()?.ivLocate?.setOnClickListener {
            handler.removeCallbacks(runnable)
            getViewBinding()?.mapView?.map?.setMyLocationStyle(
                MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
            )
            handler.postDelayed(runnable, 3000)
        }
    }

    override fun initData() {
        super.initData()
        // The load state is marked successful right away; no initial request gates it.
        mBaseLoadService.showSuccess()
    }

    override fun initListener() {
        super.initListener()

        // The typed text, or empty when the field is null, becomes searchKey. Vehicles are then
        // requested around the last accepted location, and bySearch makes failures show a toast.
        getViewBinding()?.ivSearch?.setOnClickListener {
            KeyboardUtils.hideSoftInput(activity)
            searchKey = getViewBinding()?.etSearch?.text?.toString() ?: ""
            getVehicleLocation(location, bySearch = true)
        }

        getViewBinding()?.tvChangeType?.setOnClickListener {
            // When the fragment has no activity, the popup is not shown.
            activity?: return@setOnClickListener
            XPopup.Builder(activity!!)
                .hasShadowBg(false)
                .atView(getViewBinding()?.tvChangeType)
                .offsetX(-SizeUtils.dp2px(13f))
                .offsetY(SizeUtils.dp2px(10f))
                .isLightStatusBar(false)
                .asAttachList(
                    arrayOf("物流","充电", "环卫"),
                    null,
                    { pos, _ ->
                        if(pos == 0) return@asAttachList
                        // Only the second and third entries reach this line; choosing the first
                        // entry does nothing.
                        EmptyActivity.start(activity!!)
                    },R.layout.layout_home_car_type_pop,R.layout.item_home_car_type
                )
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks are dropped so that the queued runnable does not run after the
        // map view is destroyed.
        getViewBinding()?.mapView?.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends the point as "longitude,latitude", for example "120.644476,31.421739", together with
     * searchKey. Calls are skipped unless the fragment is resumed, so fixes arriving while paused
     * start no request.
     */
    private fun getVehicleLocation(location: Location?, bySearch: Boolean = false) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        location ?: return
        // The returned data is observed with this fragment as the lifecycle owner.
        mViewModel.getVehicleLocation(
            "${location.longitude},${location.latitude}",
            searchKey
        ).observe(this) {
            if (it.isSuccess) {
                val result = it.getOrThrow()
                if (result.isSuccessAndDataNotNull()) {
                    // Old markers are cleared only on a successful response with data, so a failed
                    // refresh leaves the previous vehicles visible.
                    markerList.forEach { marker ->
                        marker.remove()
                    }
                    markerList.clear()
                    // Vehicles whose locationVeh is null, empty or has no comma are skipped.
                    result.data!!.filter { vehicle ->
                        !vehicle.locationVeh.isNullOrEmpty() && vehicle.locationVeh!!.contains(",")
                    }.forEach { vehicle ->
                        val arr = vehicle.locationVeh!!.split(",")
                        // locationVeh is read as longitude first. For "120.6,31.4", arr[0] 120.6
                        // becomes the longitude and arr[1] 31.4 becomes the latitude.
                        val latLng = LatLng(arr[1].toDouble(), arr[0].toDouble())
                        // The icon is the idle one for vehState "0" and the busy one for any other
                        // value, including null.
                        val markerOptions = MarkerOptions()
                            .position(latLng)
                            .draggable(false)
                            .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(
                                        this.resources,
                                        when (vehicle.vehState ?: "") {
                                            "0" -> R.drawable.ic_home_car_marker_idle
                                            else -> R.drawable.ic_home_car_marker_busy
                                        }
                                    )
                                )
                            )
                            .setFlat(true)
                        // A marker is tracked only when the map returns one.
                        getViewBinding()?.mapView?.map?.addMarker(markerOptions)?.let { marker ->
                            markerList.add(marker)
                        }
                    }
                } else {
                    // The server message is shown only for searches; automatic refreshes after
                    // fixes fail silently.
                    if (bySearch)
                        ToastUtils.showShort(result.msg ?: "")
                }
            }
            // Exceptions follow the same rule: a toast appears only for searches.
            it.exceptionOrNull()?.let {
                if (bySearch)
                    ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarding resume and pause keeps the map view in step with the fragment.
        getViewBinding()?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        getViewBinding()?.mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map's state into the bundle that onCreateView later passes back to
        // mapView.onCreate.
        getViewBinding()?.mapView?.onSaveInstanceState(outState)
    }

    override fun onBindViewModel() = MainViewModel::class.java

    override fun onBindViewModelFactory(): ViewModelProvider.Factory = MainViewModelFactory.INSTANCE
}
