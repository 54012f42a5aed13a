/*
 * Declares the response shape for CarsListModel, whose BaseModel payload is Data: a list of Record
 * rows plus four integer counters. Every field is non-null.
 */
package com.mitator.delivery.commonbiz.mvvm.model

/**
 *交付项目--用车列表
 */
class CarsListModel : BaseModel<CarsListModel.Data>() {

    data class Data(
        val records: List<Record>,
        val total: Int,
        val size: Int,
        val current: Int,
        val pages: Int
    )

    /**
     * All Record fields except online are Strings, including numeric-looking ones such as
     * remainMileage and battery.
     */
    data class Record(
        val id: String,
        val jobId: String,
        val rtId: String,
        val platNo: String,
        val jobDesc: String,
        val nextSite: String,
        val remainMileage: String,
        val arriveTime: String,
        val state: String,
        val online: Int,
        val address: String,
        val battery: String,

        //信号强度
        val signal: String,
    )
}
