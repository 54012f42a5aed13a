/*
 * Collects a delivery task's setup for one vehicle (a route, the sites along it and a goods type)
 * and submits it as a JSON request. Each selection opens a picker screen for a result, and
 * onActivityResult stores the returned item in a field and updates its label. Choosing a route
 * clears the chosen sites, the start position and the distance and time shown, so sites from an
 * earlier route are never kept. confirmDelivery checks that all three selections are set, builds
 * the request body from these fields and posts it through the view model. When the server reports
 * success, it flags the car list for refresh and closes the screen.
 */
package com.mitator.delivery.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.mitator.delivery.commonbiz.mvvm.model.GoodsTypesModel
import com.mitator.delivery.commonbiz.mvvm.model.RouteSitesModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleRoutesModel
import com.mitator.delivery.commonbiz.mvvm.view.BaseMvvmActivity
import com.mitator.delivery.main.databinding.ActivityDeliveryConfigBinding
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModel
import com.mitator.delivery.main.mvvm.viewmodel.MainViewModelFactory
import com.mitator.delivery.main.utils.GlobalUiState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.ViewModelProvider

class DeliveryConfigActivity: BaseMvvmActivity<ActivityDeliveryConfigBinding, MainViewModel>() {

    private var currentRoute: VehicleRoutesModel.Item?=null
    private var currentGoodsType: GoodsTypesModel.Item? =null
    private lateinit var id: String
    private lateinit var plateNo: String
    /**
     * Order matters: the last site supplies the trip distance and ETA used for display and for the
     * request.
     */
    private val sitesList= arrayListOf<RouteSitesModel.Item>()
    /**
     * Start position returned by the site picker, sent as-is in the request; reset to empty
     * whenever the route changes.
     */
    private var startPos=""

    companion object{
        private const val KEY_ID="key_id"
        private const val KEY_PLATE_NO="key_plate_no"

        //选择线路
        const val FLAG_SELECT_ROUTE=999

        //选择站点
        const val FLAG_SELECT_SITES=1000

        //选择货物类型
        const val FLAG_SELECT_GOODS_TYPE=1001

        /**
         * Callers must supply both extras; initData falls back to empty strings when either is
         * absent.
         */
        fun start(context: Context,id: String,plateNo: String){
            val intent= Intent(context,DeliveryConfigActivity::class.java)
            intent.putExtra(KEY_ID,id)
            intent.putExtra(KEY_PLATE_NO,plateNo)
            context.startActivity(intent)
        }
    }

    override fun onBindViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onViewBinding(): ActivityDeliveryConfigBinding {
        return ActivityDeliveryConfigBinding.inflate(layoutInflater)
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return MainViewModelFactory.INSTANCE
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        viewBinding?.tvSelectRoute?.setOnClickListener{
            DeliveryRoutesSelectActivity.startActivityForResult(this,id,currentRoute?.id?:"", FLAG_SELECT_ROUTE)
        }

        viewBinding?.tvSelectStation?.setOnClickListener{
            if (currentRoute == null) {
                ToastUtils.showShort("请先选择线路！")
                return@setOnClickListener
            }

            // The non-null assertion rests on the route check just above; the route's id falls
            // back to an empty string.
            DeliveryRouteDiyActivity.startActivityForResult(this,id,currentRoute!!.id?:"", FLAG_SELECT_SITES)
        }

        viewBinding?.tvSelectGoodsType?.setOnClickListener{
            GoodsTypeSelectActivity.startActivityForResult(this, FLAG_SELECT_GOODS_TYPE)
        }

        viewBinding?.confirmDelivery?.setOnClickListener{
            confirmDelivery()
        }

        viewBinding?.cancelDispatch?.setOnClickListener{
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // The empty-string fallback means the lateinit id and plateNo are set here even without
        // extras, so later reads do not throw for lack of initialization.
        this.id= intent.getStringExtra(KEY_ID)?:""
        this.plateNo= intent.getStringExtra(KEY_PLATE_NO)?:""
        mBaseLoadService.showSuccess()
        viewBinding?.tvPlateNo?.text=plateNo
    }

    override fun onBindBarTitleText(): String {
        return "任务配置"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result with no data leaves every selection as it was.
        if (resultCode== Activity.RESULT_OK && data!=null) {
            when(requestCode){
                FLAG_SELECT_ROUTE->{
                    val result: VehicleRoutesModel.Item?= data.getParcelableExtra("key_route_result")
                    if (result!= null) {
                        this.currentRoute=result
                        viewBinding?.tvSelectRoute?.text=result.rtName
                        // The old sites belonged to the previous route, so the label, start
                        // position and list are cleared and the totals drop back to zero.
                        viewBinding?.tvSelectStation?.text=null
                        this.startPos=""
                        this.sitesList.clear()
                        refreshSpend()
                    }
                }
                FLAG_SELECT_SITES->{
                    val result: ArrayList<RouteSitesModel.Item>?= data.getParcelableArrayListExtra("key_sites_result")
                    if (result!= null) {
                        this.sitesList.clear()
                        this.sitesList.addAll(result)
                        viewBinding?.tvSelectStation?.text=result.joinToString(",") { it.stName ?: "" }

                        refreshSpend()
                    }
                    // Read even when the site list is missing, so in that case startPos is
                    // overwritten, with an empty string if the key is absent.
                    this.startPos= data.getStringExtra("key_start_pos")?:""
                }
                FLAG_SELECT_GOODS_TYPE->{
                    val result: GoodsTypesModel.Item?= data.getParcelableExtra("key_goods_type_result")
                    if (result!= null) {
                        this.currentGoodsType=result
                        viewBinding?.tvSelectGoodsType?.text=result.dname
                    }
                }
            }
        }
    }

    /**
     * Shows zeros first, then the last site's values if there is one. For example, a last site
     * with tripDistance "12" and ETA "30" shows "12公里" and "30分钟", while an empty list keeps "0公里"
     * and "0分钟".
     */
    private fun refreshSpend() {
        viewBinding?.tvRange?.text= "0公里"
        viewBinding?.tvTime?.text= "0分钟"
        val lastSite= sitesList.lastOrNull()
        if (lastSite!=null) {
            viewBinding?.tvRange?.text= "${lastSite.tripDistance}公里"
            viewBinding?.tvTime?.text= "${lastSite._tripEtaInMinutes}分钟"
        }
    }

    private fun confirmDelivery() {
        if (currentRoute == null) {
            ToastUtils.showShort("路线信息不可为空！")
            return
        }
        if (sitesList.isEmpty()) {
            ToastUtils.showShort("站点不可为空！")
            return
        }
        if (currentGoodsType == null) {
            ToastUtils.showShort("货物类型为空！")
            return
        }

        // distance and duration start at 0 and are replaced from the last site. toIntOrNull sends
        // 0 for any value that is not a whole number, so a tripDistance of "12.5" is sent as 0
        // while "12" is sent as 12.
        val paramsMap = hashMapOf<String, Any?>().apply {
            put("vehId",id)
            put("rtId",currentRoute!!.id?:"")
            put("rtName",currentRoute!!.rtName?:"")
            put("goodsType",currentGoodsType!!.id?:"")
            put("distance",0)
            put("duration",0)
            sitesList.lastOrNull()?.let {
                put("distance",it.tripDistance?.toIntOrNull()?:0)
                put("duration",it._tripEtaInMinutes.toIntOrNull()?:0)
            }
            put("deliverySite",sitesList)
            put("startPos",startPos)
            put("jdesc","")
        }
        // onSuccess only means a response arrived. The server's message is shown in every case,
        // but the car-list refresh flag is set and the screen closed only when isSuccess is true.
        mViewModel.taskAdd(
            GsonUtils.toJson(paramsMap).toRequestBody("application/json; charset=utf-8".toMediaType())
        ).observe(this){
            it.onSuccess {
                ToastUtils.showShort(it.msg?:"")
                if (it.isSuccess) {
                    GlobalUiState.setCarListFragmentRefreshFlag()
                    finish()
                }
            }.onFailure {
                ToastUtils.showShort(it.message?:"")
            }
        }
    }
}
