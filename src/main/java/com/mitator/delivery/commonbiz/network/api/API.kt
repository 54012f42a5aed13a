/*
 * Header name and values that HostInterceptor reads; the _HEADER constants join them as
 * name:value.
 */
package com.mitator.delivery.commonbiz.network.api

/**
 * API配置类
 */
object API {

    const val KEY = "HostKey"

    const val HOST1 = "Host1"
    const val HOST2 = "Host2"

    const val HOST1_HEADER = "$KEY:$HOST1"
    const val HOST2_HEADER = "$KEY:$HOST2"
}
