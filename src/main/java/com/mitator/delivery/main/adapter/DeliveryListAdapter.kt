/*
 * Binds each job record from JobsListModel into one item_delivery_common row. convert fills in the
 * code, creation time, destination, distance and arrival time. It then maps the state string to a
 * status label, its text and tint colours, the visibility of tvLaunch and the wording of the
 * arrival-time hint.
 */
package com.mitator.delivery.main.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitator.delivery.commonbiz.mvvm.model.JobsListModel
import com.mitator.delivery.main.R

class DeliveryListAdapter : BaseQuickAdapter<JobsListModel.Record, BaseViewHolder>(R.layout.item_delivery_common) {
    override fun convert(
        holder: BaseViewHolder,
        item: JobsListModel.Record
    ) {
        holder.setText(R.id.tvTaskNo,item.jobCode)
        holder.setText(R.id.tvTime,item.createTime)
        holder.setText(R.id.tvEndPoint,item.delivery)
        // A null or empty distance falls back to "0": null becomes "", then "0", giving "0km",
        // while "2.4" gives "2.4km".
        holder.setText(R.id.tvDistance, (item.distance.orEmpty().ifEmpty { "0" })+"km")
        holder.setText(R.id.tvArrivalTime,item.arriveTime)
        // The hint is reset to the estimated wording ("预计到达：") on every bind because only state
        // "2" rewrites it. Without the reset, a holder reused from a completed job would keep
        // "实际到达：".
        holder.setText(R.id.tvArrivalTimeHint,"预计到达：")
        // state is matched without orEmpty, so null or unlisted values match no branch and leave
        // the status and tvLaunch as last set on this holder.
        when(item.state){
            "0"->{
                holder.setText(R.id.tvStatus,"准备中")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#62C6DC"))
                holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A62C6DC"))
                // Only a job still being prepared ("准备中") shows tvLaunch, and it keeps its layout
                // space when hidden in the other states.
                holder.setVisible(R.id.tvLaunch,true)
            }
            "1"->{
                holder.setText(R.id.tvStatus,"配送中")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#6B82A0"))
                holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A6B82A0"))
                holder.setVisible(R.id.tvLaunch,false)
            }
            "2"->{
                holder.setText(R.id.tvStatus,"已完成")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#5BCF62"))
                holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A5BCF62"))
                holder.setVisible(R.id.tvLaunch,false)
                holder.getView<TextView>(R.id.tvArrivalTimeHint).text = "实际到达："
            }
            "3"->{
                holder.setText(R.id.tvStatus,"已取消")
                holder.setTextColor(R.id.tvStatus, Color.parseColor("#999999"))
                holder.getView<TextView>(R.id.tvStatus).background.setTint(Color.parseColor("#1A999999"))
                holder.setVisible(R.id.tvLaunch,false)
            }
        }
    }
}
