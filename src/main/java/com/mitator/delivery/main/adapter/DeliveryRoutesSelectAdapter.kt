/*
 * Lists selectable routes in item_route_select rows. The row whose id equals currentRouteId gets a
 * filled gradient background and white text; every other row gets an outlined style.
 */
package com.mitator.delivery.main.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitator.delivery.commonbiz.mvvm.model.VehicleRoutesModel
import com.mitator.delivery.main.R

class DeliveryRoutesSelectAdapter : BaseQuickAdapter<VehicleRoutesModel.Item,BaseViewHolder>(R.layout.item_route_select){
    private var currentRouteId = ""
    /**
     * Stores the id only and does not notify the adapter. Rows already on screen change only when
     * they are rebound or after the caller refreshes the list.
     */
    fun setCurrentRouteId(current:String){
        currentRouteId = current
    }
    override fun convert(holder: BaseViewHolder, item: VehicleRoutesModel.Item) {
        holder.setText(R.id.tvRouteName,item.rtName)
        holder.setText(R.id.tvRouteInfo,item.desc)
        val selectTextView = holder.getView<TextView>(R.id.tvSelect)
        if (item.id.orEmpty() == currentRouteId){
            selectTextView.text = "选定线路"
            selectTextView.setTextColor(Color.WHITE)
            selectTextView.setBackgroundResource(R.drawable.bg_common_gradient_radius_16dp)
        }else{
            selectTextView.text = "待选线路"
            selectTextView.setTextColor(Color.parseColor("#6B82A0"))
            selectTextView.setBackgroundResource(R.drawable.stroke_a9b8cc_width_1dp_radius_16dp)
        }

    }

}
