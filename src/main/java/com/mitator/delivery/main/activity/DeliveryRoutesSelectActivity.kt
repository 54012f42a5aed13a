/*
 * Shows the routes of one vehicle and returns the one tapped to the caller. A caller starts it for
 * a result with the vehicle id and the current route id, which the adapter receives. The route
 * list is requested once, and the full list is kept in routes. The search icon filters that list
 * locally by the typed text and hands the matches to the adapter. Tapping an item puts that
 * adapter item under KEY_ROUTE_RESULT, sets RESULT_OK and finishes. Backing out returns no result.
 */
package com.mitator.delivery.main.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.model.VehicleRoutesModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.adapter.DeliveryRoutesSelectAdapter
import com.mitator.delivery.main.databinding.ActivityDeliveryRoutesSelelctBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory

/**
 * 选择线路
 */
class DeliveryRoutesSelectActivity : BaseMvvmActivity<ActivityDeliveryRoutesSelelctBinding, MainViewModel>() {

    companion object {
        private const val KEY_VEH_ID = "key_veh_id"
        private const val KEY_CURRENT_ROUTE_ID = "key_current_route_id"
        /**
         * Public so the caller can read the chosen route from the result Intent.
         */
        const val KEY_ROUTE_RESULT = "key_route_result"

        fun startActivityForResult(context: Activity, vehId: String, currentRouteId: String, requestCode: Int) {
            val intent = Intent(context, DeliveryRoutesSelectActivity::class.java)
            intent.putExtra(KEY_VEH_ID, vehId)
            intent.putExtra(KEY_CURRENT_ROUTE_ID, currentRouteId)
            // Needs an Activity because the result goes back to its onActivityResult with this
            // requestCode.
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val adapter = DeliveryRoutesSelectAdapter()

    /**
     * The unfiltered list. It stays empty until the request succeeds, so a search before then
     * shows nothing.
     */
    private var routes: List<VehicleRoutesModel.Item> = emptyList()

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun onViewBinding(): ActivityDeliveryRoutesSelelctBinding {
        return ActivityDeliveryRoutesSelelctBinding.inflate(layoutInflater)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onBindBarTitleText(): String {
        return "选择线路"
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes "".
        adapter.setCurrentRouteId(intent.getStringExtra(KEY_CURRENT_ROUTE_ID) ?: "")
        viewBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.ivSearch?.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Filtering happens only on this click, not while typing.
            showRoutes()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // position indexes the adapter's current filtered list, so the returned item is the
            // one the user sees.
            intent.putExtra(KEY_ROUTE_RESULT, adapter.getItem(position))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
        super.initData()
        mBaseLoadService.showSuccess()
        // A missing vehicle id is sent as "".
        mViewModel.getVehicleRoutes(intent.getStringExtra(KEY_VEH_ID) ?: "").observe(this) {
            it.onSuccess { model ->
                if (model.isSuccessAndDataNotNull) {
                    // The !! holds because the check above already required non-null data.
                    routes = model.data!!
                    showRoutes()
                } else {
                    // A failed business code is only shown as a toast, and routes keeps its old
                    // contents.
                    ToastUtils.showShort(model.msg ?: "")
                }
            }.onFailure {
                ToastUtils.showShort(it.message ?: "")
            }
        }
    }

    private fun showRoutes() {
        // A missing binding or empty box gives "", which every name contains, so the full list
        // shows.
        val key = viewBinding?.etSearch?.text?.toString()?.trim() ?: ""
        adapter.setList(routes.filter { it.rtName.orEmpty().contains(key) })
    }
}
