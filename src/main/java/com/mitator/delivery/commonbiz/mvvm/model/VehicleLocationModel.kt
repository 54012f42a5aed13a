/*
 * Wraps a list of vehicle location items as the payload of BaseModel.
 */
package com.mitator.delivery.commonbiz.mvvm.model

class VehicleLocationModel : BaseModel<List<VehicleLocationModel.Item>>() {
    /**
     * Only vehState and locationVeh may be null; the other fields are non-null.
     */
    data class Item(val id: String,
                    val platNo: String,
                    val vehState: String?,
                    val vin: String,
                    val locationVeh: String?)
}
