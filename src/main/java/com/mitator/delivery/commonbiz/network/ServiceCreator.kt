/*
 * Builds Retrofit services on OkHttp clients and keeps one Retrofit per timeout value, so every
 * service created with the same timeout shares one client. Each request passes through the
 * interceptors in the order they are added: HostInterceptor may retarget the URL,
 * HeaderInterceptor attaches the stored user token, and TokenInterceptor inspects the reply. When
 * the reply's body code is in the expiry set, TokenInterceptor posts work to the main thread that
 * clears user info and opens login. The response itself is always handed back unchanged.
 */
package com.mitator.delivery.commonbiz.network

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.mitator.delivery.commonbiz.UserClient
import com.mitator.delivery.commonbiz.launchprovider.LauncherClient
import com.mitator.delivery.commonbiz.mvvm.model.BaseModel
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.network.api.API
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {

    //保存Retrofit对象(key=超时时间，value=Retrofit对象)
    private val retrofitLinkedHashMap = LinkedHashMap<Long, Retrofit>()

    /**
     * A map lookup by timeout; on a miss it builds a client with call, connect, read and write
     * timeouts all set to that many seconds and stores it. A second call with 30 then returns the
     * same instance.
     */
    private fun getRetrofit(timeout: Long): Retrofit {
        var retrofit = retrofitLinkedHashMap[timeout]
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HostInterceptor())
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(TokenInterceptor())
                        .addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.NONE
                        })
                        .callTimeout(timeout, TimeUnit.SECONDS)
                        .connectTimeout(timeout, TimeUnit.SECONDS)
                        .readTimeout(timeout, TimeUnit.SECONDS)
                        .writeTimeout(timeout, TimeUnit.SECONDS)
                        .build()
                )
                .baseUrl("https://baseurl.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            retrofitLinkedHashMap[timeout] = retrofit
        }
        return retrofit
    }

    /**
     * With no timeout given, this uses 30 seconds.
     */
    fun <T> create(serviceClass: Class<T>, timeout: Long = 30): T = getRetrofit(timeout).create(serviceClass)



    /**
     * Changes only requests that carry the host-key header, and strips that header before sending.
     */
    class HostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val originalUrl = originalRequest.url
            val builder = originalRequest.newBuilder()
            //获取Host信息
            val hostHeaderValue = originalRequest.headers(API.KEY)
            if (CollectionUtils.isNotEmpty(hostHeaderValue)) {
                //移除header中Host信息
                builder.removeHeader(API.KEY)
                //修改URL
                val newURL = when (hostHeaderValue[0]) {
                    API.HOST2 -> System.getProperty("delivery.api", "https://m.service.example/api/").toHttpUrlOrNull()?.newBuilder()
                    else -> originalUrl.newBuilder().encodedPath("/")
                }?.run {
                    // The original path segments are appended to the new base. OkHttp replaces a
                    // trailing empty segment, so an "/api/" base plus "order/list?id=1" becomes
                    // "/api/order/list?id=1".
                    originalUrl.encodedPathSegments.forEach {
                        addEncodedPathSegment(it)
                    }
                    encodedQuery(originalUrl.encodedQuery)
                    encodedFragment(originalUrl.encodedFragment)
                    build()
                }
                // If the base cannot be parsed, newURL is null and the original request is sent as
                // is, host header included.
                return if (newURL != null) {
                    chain.proceed(builder.url(newURL).build())
                } else {
                    chain.proceed(originalRequest)
                }
            }
            return chain.proceed(originalRequest)
        }
    }

    /**
     * Adds a "Token" header only when the stored token is non-empty. addHeader appends, so an
     * existing Token header is kept alongside it.
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val builder = originalRequest.newBuilder()
            if (!TextUtils.isEmpty(UserClient.getUserToken())) {
                UserClient.getUserToken()?.let {
                    builder.addHeader("Token", it)
                }
            }
            return chain.proceed(builder.build())
        }
    }

    class TokenInterceptor : Interceptor {

        /**
         * Compared with the body's code field, not with the HTTP status.
         */
        companion object {
            /**
             * token过期code
             */
            val TOKEN_EXPIRE_CODES = setOf(401, 1011007, 1011008)
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            // The request proceeds first, so the check sees the response after every later
            // interceptor has run.
            val response = chain.proceed(chain.request())
            val bodyStatusCode = getBodyStatusCode(response)
            if (TOKEN_EXPIRE_CODES.contains(bodyStatusCode)) {
                //账号在其他设备登录，token过期或者被踢出，重新登陆应用
                object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        UserClient.clearUserInfo()
                        App.getInstance().getTopActivity()?.let { LauncherClient.goToLogin(it) }
                    }
                }.sendEmptyMessage(0)
            }
            return response
        }

        /**
         * Only successful responses are parsed as BaseModel. A non-2xx status, such as an HTTP
         * 401, or any exception gives 0, which is not in the set, so nothing is triggered.
         */
        private fun getBodyStatusCode(response: Response): Int {
            return try {
                if (response.isSuccessful) {
                    val body = response.body
                    val buffer = getResponseBodyBuffer(body)
                    val charset = getResponseBodyCharset(body)
                    return GsonUtils.fromJson<BaseModel<*>>(
                        getResponseBodyString(
                            buffer,
                            charset
                        ), BaseModel::class.java
                    ).code
                }
                0
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        private fun getResponseBodyBuffer(body: ResponseBody?): Buffer? {
            if (body == null) {
                return null
            }
            val source = body.source()
            return try {
                // Pulls the whole body into the source's buffer. The copy leaves that buffer
                // unconsumed, so the body can still be read downstream.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                val bufferClone = Buffer()
                buffer.copyTo(bufferClone, 0, buffer.size)
                bufferClone
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        private fun getResponseBodyCharset(body: ResponseBody?): Charset? {
            if (body == null) {
                return null
            }
            // Uses the charset from Content-Type. It falls back to UTF-8 when the header or its
            // charset parameter is absent.
            return body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        }

        private fun getResponseBodyString(buffer: BufferedSource?, charsetOrigin: Charset?): String {
            return if (buffer != null) {
                var body = ""
                try {
                    // Consumes a byte-order mark if one is present and decodes with the charset it
                    // signals; otherwise it decodes with the given charset.
                    val charsetBom = buffer.readBomAsCharset(charsetOrigin!!)
                    body = buffer.readString(charsetBom)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Closes only the cloned buffer, not the response body.
                    buffer.closeQuietly()
                }
                body
            } else {
                ""
            }
        }
    }
}
