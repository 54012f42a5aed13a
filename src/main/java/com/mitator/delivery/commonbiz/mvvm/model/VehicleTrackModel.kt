/*
 * Carries a single vehicle track record, not a list, as the BaseModel payload.
 */
package com.mitator.delivery.commonbiz.mvvm.model

class VehicleTrackModel : BaseModel<VehicleTrackModel.Data>() {
    /**
     * Only routeInfoList and locationVeh are nullable; every other field is a non-null String, and
     * routeInfoList holds nested lists of strings, shaped like the one in route items.
     */
    data class Data(val tripLeftMileage: String,
                    val soc: String,
                    val vehStatus: String,
                    val rtId: String,
                    val vin: String,
                    val rtIds: String,
                    val tripEta: String,
                    val signal: String,
                    val platNo: String,
                    val routeInfo: String,
                    val routeInfoList: List<List<String>>?,
                    val locationVeh: String?)
}
