package com.mitator.delivery.commonbiz.mvvm.model

import com.blankj.utilcode.util.TimeUtils

/**
 * 列表元素
 * 这个类是一个数据类（data class），它有以下的属性：
 * id: 一个可空的字符串属性
 * stName: 一个可空的字符串属性
 * tripDistance: 一个可空的字符串属性
 * stMobile: 一个可空的字符串属性
 * tripEta: 一个可空的字符串属性
 * stSupervisor: 一个可空的字符串属性
 * locationVeh: 一个可空的字符串属性
 * _select: 一个可变的布尔类型属性，初始值为 false
 * _arrivalTime: 一个只读的字符串属性，返回一个表示送达时间的字符串，如果 tripEta 属性不为空，则会根据 tripEta 的值计算出一个到达时间的字符串，否则为空字符串
 * _tripEtaInMinutes: 一个只读的字符串属性，如果 tripEta 属性不为空，则将 tripEta 表示的秒数向上取整为分钟数，否则为 "0"
 */
data class RouteSiteItemVo(
    val id: String?,
    val stName: String?,
    val tripDistance: String?,
    val stMobile: String?,
    val tripEta: String?,
    val stSupervisor: String?,
    val locationVeh: String?
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore the selection state.
     */
    var _select: Boolean = false // 是否选中了

    /**
     * 到达时间
     */
    val _arrivalTime get() = kotlin.run {
        // Stays empty when tripEta is null, empty or not a whole number of seconds.
        var etaStr: String = ""
        if (tripEta.isNullOrEmpty().not()){
          val etaSeconds = tripEta?.toLongOrNull()
          if (null != etaSeconds) {
                //将当前时间的毫秒数加上一个秒数，得到一个未来的时间点，并将其格式化为字符串。
            etaStr = TimeUtils.millis2String(TimeUtils.getNowMills() + etaSeconds * 1000,"HH:mm")
          }
        }
      etaStr
    }
    /**
     * 到下一站所用时间
     */
    val _tripEtaInMinutes get() = kotlin.run {
        var etaStr: String = "0"
        if (tripEta.isNullOrEmpty().not()){
            val etaSeconds = tripEta?.toLongOrNull()
            etaSeconds?.let {
                // Rounds seconds up to whole minutes: 61 gives "2" and 120 gives "2". A missing or
                // non-numeric tripEta stays "0".
                etaStr = kotlin.math.ceil ((it.toDouble()/60)).toInt().toString()
            }

        }
        etaStr
    }



}
