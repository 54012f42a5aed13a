/*
 * Shows a map with the my-location layer and a list, and asks for fine location permission,
 * closing the screen if it is denied. onCreate turns off the zoom and my-location buttons, enables
 * the my-location layer, zooms to 13 and schedules runnable 3000 ms later to apply a location
 * style. Each locate tap cancels any pending runnable, applies LOCATION_TYPE_LOCATE and schedules
 * runnable again. The lifecycle overrides forward create, resume, pause, save and destroy to the
 * MapView, and onDestroy drops every pending handler callback.
 */
package com.mitator.delivery.main.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MyLocationStyle
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.commonbiz.permission.PermissionHelper
import com.mitator.delivery.main.adapter.SelectStationListAdapter
import com.mitator.delivery.main.databinding.ActivitySelectStationBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

@Deprecated("")
class SelectStationActivity: BaseMvvmActivity<ActivitySelectStationBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectStationActivity::class.java))
        }
    }

    private lateinit var adapter: SelectStationListAdapter
    /**
     * Created on the main looper right after super.onCreate. The locate click and onDestroy both
     * use it.
     */
    private lateinit var handler: Handler

    //同一个Runnable实例，才能被removeCallbacks移除
    private val runnable = Runnable {
        viewBinding?.mapView?.map?.myLocationStyle = MyLocationStyle().interval(5000).myLocationType(5)
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onViewBinding(): ActivitySelectStationBinding {
        return ActivitySelectStationBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // The MapView gets onCreate with the saved state before its map is configured.
        viewBinding?.mapView?.onCreate(savedInstanceState)
        viewBinding?.mapView?.map?.let {
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.isMyLocationEnabled = true
        }
        viewBinding?.mapView?.map?.let {
            it.animateCamera(CameraUpdateFactory.zoomTo(13f))
        }
        // The first style switch waits 3000 ms, and onDestroy removes it if the screen closes
        // sooner.
        handler.postDelayed(runnable, 3000)
    }

    override fun initView() {
        super.initView()
        adapter = SelectStationListAdapter()
        viewBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        adapter.addData(listOf("1", "2", "3"))
    }

    override fun initData() {
        super.initData()
        setTitle("\u9009\u53d6\u8d77\u70b9\u7ad9\u70b9")
        mBaseLoadService.showSuccess()
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        val permissionTitle = "\u4e3a\u4e86\u80fd\u591f\u6b63\u5e38\u4f7f\u7528\u672cAPP\uff0c\u793a\u4f8b\u5e94\u7528\u5c06\u8bbf\u95ee\u60a8\u7684\u5b9a\u4f4d\u6743\u9650"
        val permissionMsgDenied = "\u7f3a\u5c11\u5fc5\u8981\u6743\u9650\uff0c\u90e8\u5206\u529f\u80fd\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528\u3002\u5982\u82e5\u9700\u8981\uff0c\u8bf7\u5355\u51fb\u3010\u786e\u5b9a\u3011\u6309\u94ae\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5fc3\u8fdb\u884c\u6743\u9650\u6388\u6743"
        // The host passed in is whatever activity App reports as topmost, not necessarily this
        // one.
        PermissionHelper.checkAndRequestPermissionsWithCallBack(
            App.getInstance().getTopActivity(), permissionTitle, permissionMsgDenied, object : PermissionHelper.PermissionCallBack {
                override fun accept() {
                }

                // Denial closes this screen. Accept does nothing more, because the my-location
                // layer is already enabled in onCreate.
                override fun deny() {
                    finish()
                }
            }, permission
        )
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivLocate?.setOnClickListener {
            // Removing first keeps repeated taps from stacking pending runs, so each tap restarts
            // the full 3000 ms wait.
            handler.removeCallbacks(runnable)
            // LOCATION_TYPE_LOCATE applies at once and is replaced by the runnable's style once
            // the delay ends.
            viewBinding?.mapView?.map?.myLocationStyle = MyLocationStyle().myLocationType(
                MyLocationStyle.LOCATION_TYPE_LOCATE
            )
            handler.postDelayed(runnable, 3000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
        // Passing null removes all pending callbacks and messages on this handler, including
        // runnable.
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
        // The map's own state goes into the same bundle after the activity's state.
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }
}
