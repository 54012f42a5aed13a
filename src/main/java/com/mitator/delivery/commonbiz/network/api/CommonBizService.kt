/*
 * A generic Retrofit service: each call passes its URL at runtime and gets the reply as a Gson
 * JsonObject. The variants differ only in where the map goes: query string, form fields, or JSON
 * body.
 */
package com.mitator.delivery.commonbiz.network.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CommonBizService {

    @GET
    suspend fun get(@Url url: String): JsonObject

    @GET
    suspend fun get(@Url url: String, @QueryMap paramMap: Map<String, String>): JsonObject

    @FormUrlEncoded
    @POST
    suspend fun post(@Url url: String, @FieldMap map: Map<String, String>): JsonObject

    @POST
    suspend fun postJson(@Url url: String, @Body map: Map<String, String>): JsonObject

}
