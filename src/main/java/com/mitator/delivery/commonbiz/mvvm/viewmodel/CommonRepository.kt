/*
 * Sends HTTP GET and POST calls to full URLs through CommonBizService. Each call switches to
 * Dispatchers.IO, so callers may suspend from the main thread. Every call asks ServiceCreator for
 * a service.
 */
package com.mitator.delivery.commonbiz.mvvm.viewmodel

import com.google.gson.JsonObject
import com.mitator.delivery.commonbiz.network.ServiceCreator
import com.mitator.delivery.commonbiz.network.api.CommonBizService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository层
 */
class CommonRepository {
    /**
     * 绝对路径get请求
     */
    suspend fun getByAbsoluteUrl(urlWithParam: String): JsonObject = withContext(Dispatchers.IO) {
        getCommonBizService().get(urlWithParam)
    }

    /**
     * 绝对路径get请求
     */
    suspend fun getByAbsoluteUrl(url: String, paramMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        // Unlike the other calls, the return type here is not declared and is inferred from
        // CommonBizService.get with a map.
        getCommonBizService().get(url, paramMap)
    }

    /**
     * 绝对路径post请求
     */
    suspend fun postByAbsoluteUrl(url: String, map: MutableMap<String, String>): JsonObject = withContext(Dispatchers.IO) {
        getCommonBizService().post(url, map)
    }

    /**
     * 绝对路径post Json请求
     */
    suspend fun postJsonByAbsoluteUrl(url: String, map: MutableMap<String, String>): JsonObject = withContext(Dispatchers.IO) {
        getCommonBizService().postJson(url, map)
    }

    /**
     * 获取CommonBizService对象
     */
    private fun getCommonBizService(timeout: Long = 30): CommonBizService {
        // Every caller here uses the default timeout of 30.
        return ServiceCreator.create(CommonBizService::class.java, timeout)
    }
}
