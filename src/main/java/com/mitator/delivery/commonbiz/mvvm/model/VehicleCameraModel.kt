/*
 * Wraps a list of camera entries, each with id, webrtc, sn and location strings.
 */
package com.mitator.delivery.commonbiz.mvvm.model

/**
 * vehicle camera
 */
class VehicleCameraModel:BaseModel<List<VehicleCameraModel.Item>>() {
    data class Item(
        val id: String,
        val webrtc: String,
        val sn: String,
        val cameraLocation: String
    )
}
