/*
 * Describes one page of a job list: Data carries the page's records plus paging counters, and each
 * Record holds one job's fields as strings.
 */
package com.mitator.delivery.commonbiz.mvvm.model

/**
 * 任务列表model
 */
class JobsListModel:BaseModel<JobsListModel.Data>() {
    data class Data(
        val records: List<Record>,
        val total: Int,
        val size: Int,
        val current: Int,
        val pages: Int
    )

    data class Record(
        val jobId: String,
        val jobCode: String,
        val rtId: String,
        val pickup: String,
        val delivery: String,
        val createTime: String,
        val distance: String?,
        val arriveTime: String,
        val state: String,
        val vid: String,
    )
}
