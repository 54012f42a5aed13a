/*
 * Holds the job detail payload: a Data record with nullable vehicle info and a nullable list of
 * job sites, typed into BaseModel. Only VehicleInfo carries logic, turning its tripEta into a
 * clock time of arrival.
 */
package com.mitator.delivery.commonbiz.mvvm.model

import com.blankj.utilcode.util.TimeUtils

class JobDetailModel : BaseModel<JobDetailModel.Data>() {

    /**
     * All fields are non-null except vehicleInfo and jobSite, which callers must null-check.
     */
    data class Data(
      val id: String,
      val rtId: String,
      val rtName: String,
      val vehId: String,
      val state: String,
      val createTime: String,
      val createBy: String,
      val createByName: String,
      val goodsType: String,//运单货物类型
      val arriveTime: String,
      val takeUpTime: String,
      val distance: String,
      val vehicleInfo: VehicleInfo?,
      val jobSite: List<JobSite>?,
      val jcode: String
    )
    data class VehicleInfo(val vehMobile:String, val tripDistance: String, val vehId: String,
                           val sourceFile: String, val vin: String, val tripEta:String, val region:String,
                           val vehSupervisor:String, val platNo:String, val locationVeh:String){
        // tripEta is the remaining travel time in seconds; formatted as HH:mm from now
        val _arrivalTime: String get() {
            var arrivalTime : String = ""
            // An empty or non-numeric tripEta leaves the result as an empty string rather than
            // failing.
            if (!tripEta.isNullOrEmpty()){
                val tripCurSeconds = tripEta.toLongOrNull()
                if (tripCurSeconds != null){
                    // Seconds are scaled by 1000 to match the millisecond clock; for example,
                    // tripEta "600" read at 14:05 gives 14:15.
                    val arrivalMillis = TimeUtils.getNowMills() + (tripCurSeconds * 1000)
                    arrivalTime = TimeUtils.millis2String(arrivalMillis,"HH:mm")
                }

            }
            return arrivalTime
        }
    }
    data class JobSite(
      val id: String,
      val stId: String,
      val rtId: String,
      val stName: String,
      val siteInfo: String,//地址
      val mobile: String,//电话
      val contacts: String,//联系人
      val type: String,
      val reachTime: String?,
      val sort: Int,
      val duration: Int,
      val distance: Int,
      val jid: String
    )
}
