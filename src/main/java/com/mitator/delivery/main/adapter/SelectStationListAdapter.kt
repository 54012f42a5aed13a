/*
 * Supplies one row of the item_select_station layout for each string in the adapter's list.
 */
package com.mitator.delivery.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mitator.delivery.main.R

class SelectStationListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_station) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
