/*
 * Binds each vehicle record from CarsListModel into one item_car_detail row. convert copies the
 * plate, signal, battery, range, current job and next site into text views. It then picks the
 * status label, its colours and whether tvStartDelivery shows: the online flag is checked first,
 * and only online vehicles look at state.
 */
package com.mitator.delivery.main.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitator.delivery.commonbiz.mvvm.model.CarsListModel
import com.mitator.delivery.main.R

class CarListAdapter : BaseQuickAdapter<CarsListModel.Record,BaseViewHolder>(R.layout.item_car_detail) {
    override fun convert(
        holder: BaseViewHolder,
        item: CarsListModel.Record
    ) {
        holder.setText(R.id.plate_number,item.platNo)
        // orEmpty turns a null reading into an empty string, so a missing signal shows just "ms"
        // while "35" shows "35ms". Battery and range follow the same pattern with "%" and "km".
        holder.setText(R.id.tvSignalStrength,item.signal.orEmpty()+"ms")
        holder.setText(R.id.tvBatteryLevel,item.battery.orEmpty()+"%")
        holder.setText(R.id.tvRemainRange,item.remainMileage.orEmpty()+"km")
        holder.setText(R.id.tvCurrentTask,item.jobDesc)
        holder.setText(R.id.tvNextStation,item.nextSite)
        // Any online value other than 1 counts as offline ("离线"). That hides tvStartDelivery and
        // skips the state check entirely.
        if (1 != item.online){
            holder.setText(R.id.tvStatus,"离线")
            holder.setTextColor(R.id.tvStatus, Color.parseColor("#E8AD0B"))
            holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#FDF7E6"))
            holder.setGone(R.id.tvStartDelivery,true)
        }else{
            // A null state becomes "" and, like any value other than "0", "1" or "2", matches no
            // branch. tvStatus and the button then stay as last set on this holder.
            when(item.state.orEmpty()){
                "0"->{
                    holder.setText(R.id.tvStatus,"空闲")
                    holder.setTextColor(R.id.tvStatus, Color.parseColor("#65BC6A"))
                    holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A65BC6A"))
                    // Only an online, idle ("空闲") vehicle shows the start-delivery button.
                    holder.setGone(R.id.tvStartDelivery,false)
                }
                "1"->{
                    holder.setText(R.id.tvStatus,"准备中")
                    holder.setTextColor(R.id.tvStatus, Color.parseColor("#62C6DC"))
                    holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A62C6DC"))
                    holder.setGone(R.id.tvStartDelivery,true)
                }
                "2"->{
                    holder.setText(R.id.tvStatus,"配送中")
                    holder.setTextColor(R.id.tvStatus, Color.parseColor("#6B82A0"))
                    holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A6B82A0"))
                    holder.setGone(R.id.tvStartDelivery,true)
                }
            }
        }
    }
}
