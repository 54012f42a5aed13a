package com.mitator.delivery.commonbiz.mvvm.model

/**
 * Binds BaseModel's type parameter to the nested Data class, which holds one vehicle's job and
 * status snapshot.
 */
class CarAndJobModel : BaseModel<CarAndJobModel.Data>() {

    /**
     * Most numeric readings are kept as strings, with distances in metres and running time in
     * seconds per the field notes; only signal may be null.
     */
    data class Data (
        val jobName: String,//作业名称
        val jobId: String,//作业ID
        val jobStatus: String,//作业状态
        val online: Int,//车辆是否在线[1=在线，2=离线]
        val ifLock: Int,//车机锁是否关闭[1=开，2=关]
        val arriveTime: String,//预计到达时间
        val nextSite: String,//下一站点名称
        val tripLeftMileage: String,//行程剩余里程，单位为m
        val soc: String,//SOC电池剩余
        val wholeDistance: String,//车辆续航所能达到的距离，单位为m
        val range: String,//查询范围，单位为m
        val tripRunningHour: String,//行程已运行时长，单位为s
        val accumulatedTime: String,//累计时间
        val speed: String,//车速
        val networkProvider: String,//运营商名称
        val id: String,//车辆ID
        val signal: String?,//信号强度
        val currentBattery: String,//车辆电池总电压
        val platNo: String,//车牌号
        val tripPastMileage: String,//行程经过里程，单位为m
        val vehStatus: String,//运行状态 0：无服务请求；1：未准备完毕；2：准备完毕；3：正常行驶；4：到达目的地；5：服务失败；6：车辆已暂停；7：避障停车
        val locationVeh: String,//车辆当前位置坐标串 表达式为：（经度，纬度），单位为°,保留6位小数
        val address: String,//当前地址
        val createTime: String//接取时间
    ){
        /**
         * Maps the vehStatus code "0" to "7" onto its Chinese label by exact string match, so "3"
         * yields the normal-driving label.
         */
        fun getVehStatusStr():String{
            // Starts empty so any unlisted code, such as "8" or " 3" with a leading space, falls
            // through the when and returns an empty string.
            var  result = ""
            when(vehStatus){
                "0"->{
                    result = "无服务请求"
                }
                "1"->{
                    result = "未准备完毕"
                }
                "2"->{
                    result = "准备完毕"
                }
                "3"->{
                    result = "正常行驶"
                }
                "4"->{
                    result = "到达目的地"
                }
                "5"->{
                    result = "服务失败"
                }
                "6"->{
                    result = "车辆已暂停"
                }
                "7"->{
                    result = "避障停车"
                }
            }
            return result
        }
    }
}
