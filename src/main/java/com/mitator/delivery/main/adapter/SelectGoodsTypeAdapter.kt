/*
 * Shows goods types as a single-choice list of item_goods_type cells. selectPosition holds the
 * chosen index, or -1 for none. changeSelectPosition moves it and refreshes the old and new rows,
 * and convert highlights the cell whose index matches.
 */
package com.mitator.delivery.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitator.delivery.commonbiz.mvvm.model.GoodsTypesModel
import com.mitator.delivery.main.R

class SelectGoodsTypeAdapter(): BaseQuickAdapter<GoodsTypesModel.Item, BaseViewHolder>(R.layout.item_goods_type) {
    var selectPosition = -1
    fun changeSelectPosition(position: Int) {
        val lastSelectPosition = selectPosition
        selectPosition = position
        // Both rows are refreshed so the old cell reverts to grey and the new one is highlighted;
        // selecting 2 after 0 rebinds rows 0 and 2.
        notifyItemChanged(lastSelectPosition)
        notifyItemChanged(selectPosition)
    }

    fun getSelectedItem(): GoodsTypesModel.Item? {
        return if (selectPosition == -1) {
            null
        } else {
            getItem(selectPosition)
        }
    }
    override fun convert(
        holder: BaseViewHolder,
        item: GoodsTypesModel.Item
    ) {
        // The item's index comes from getItemPosition, a lookup in the data list, not from the
        // holder's adapter position.
        val isSelected = selectPosition == getItemPosition(item)
        holder.setText(R.id.tv_goods_type,item.dname)
        holder.setBackgroundResource(
            R.id.tv_goods_type,
            if (isSelected)R.drawable.solid_9ab0e2_radius_8dp else R.drawable.solid_f4f6f9_radius_8dp
        )
        holder.setTextColor(R.id.tv_goods_type,
            if (isSelected)Color.parseColor("#FFFFFF") else Color.parseColor("#6B82A0"))

    }
}
