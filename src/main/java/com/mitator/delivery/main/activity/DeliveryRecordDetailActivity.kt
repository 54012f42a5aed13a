/*
 * Shows a map screen: the AMap MapView is set up in onCreate with its zoom buttons hidden and the
 * camera zoomed to level 13, and the page is marked loaded at once in initData. Every Activity
 * lifecycle step that follows is forwarded to the MapView. The base class supplies the view
 * binding, the MainViewModel from the shared factory, and the title bar.
 */
package com.mitator.delivery.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.amap.api.maps.CameraUpdateFactory
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityDeliveryRecordDetailBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

@Deprecated("")
class DeliveryRecordDetailActivity :
    BaseMvvmActivity<ActivityDeliveryRecordDetailBinding, MainViewModel>() {
    companion object {
        /**
         * Starts the screen with no extras, so nothing is passed in about which record to show.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DeliveryRecordDetailActivity::class.java))
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> = MainViewModel::class.java
    override fun onBindViewModelFactory(): ViewModelProvider.Factory = MainViewModelFactory.INSTANCE
    override fun onViewBinding(): ActivityDeliveryRecordDetailBinding =
        ActivityDeliveryRecordDetailBinding.inflate(layoutInflater)

    override fun isShowTitleBar(): Boolean = true

    override fun onBindBarTitleText(): String = "任务记录详情"

    override fun initView() {
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate with the saved state before its map is configured,
        // which is why the UI settings and camera calls come after it.
        viewBinding?.mapView?.onCreate(savedInstanceState)
        //隐藏默认的缩放按钮
        viewBinding?.mapView?.map?.uiSettings?.isZoomControlsEnabled = false
        //给地图设置缩放级别
        viewBinding?.mapView?.map?.animateCamera(CameraUpdateFactory.zoomTo(13f))
    }

    override fun initData() {
        super.initData()
        // Nothing is loaded here, so the content state is shown straight away.
        mBaseLoadService.showSuccess()
    }

    /**
     * Activity销毁时，调用mapView的onDestroy方法。
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.mapView?.onDestroy()
    }

    /**
     * 当Activity处于活动状态时。在MapView上调用onResume方法。
     */
    override fun onResume() {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    /**
     * 当Activity处于非活动状态时。在MapView上调用onPause方法。
     */
    override fun onPause() {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    /**
     * 保存实例状态时在MapView上调用OnSaveInstanceState方法。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle stored here is the one onCreate later passes to the MapView to restore the
        // map.
        viewBinding?.mapView?.onSaveInstanceState(outState)
    }
}
