/*
 * Wraps a list of route items as the BaseModel payload.
 */
package com.mitator.delivery.commonbiz.mvvm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class VehicleRoutesModel : BaseModel<List<VehicleRoutesModel.Item>>() {
    @Parcelize
    data class Item (val id: String?,
                val rtName: String?,
                val desc: String?,
                val routeInfoList: List<List<String>>?) : Parcelable
}
