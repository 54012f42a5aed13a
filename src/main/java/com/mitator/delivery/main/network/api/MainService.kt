/*
 * Declares the Retrofit endpoints the delivery app calls: password and phone login, password
 * recovery and SMS codes, paged vehicle and job lists, job, route and site details, goods types,
 * task creation, vehicle cameras, location and track, job actions such as unlock, start, deliver
 * and cancel, vehicle stop and recover, and employee, account and logout calls. Every method
 * carries the same API.HOST2_HEADER header. Each is a suspend function returning the parsed body,
 * so callers run it inside a coroutine, and a failed request surfaces as a thrown exception rather
 * than as a model.
 */
package com.mitator.delivery.main.network.api

import com.mitator.delivery.commonbiz.mvvm.model.AccountInfoModel
import com.mitator.delivery.commonbiz.mvvm.model.BaseModel
import com.mitator.delivery.commonbiz.mvvm.model.CarAndJobModel
import com.mitator.delivery.commonbiz.mvvm.model.CarsListModel
import com.mitator.delivery.commonbiz.mvvm.model.EmployeeInfoModel
import com.mitator.delivery.commonbiz.mvvm.model.GoodsTypesModel
import com.mitator.delivery.commonbiz.mvvm.model.JobDetailModel
import com.mitator.delivery.commonbiz.mvvm.model.JobsListModel
import com.mitator.delivery.commonbiz.mvvm.model.RouteSitesModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleCameraModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleLocationModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleRoutesModel
import com.mitator.delivery.commonbiz.mvvm.model.VehicleTrackModel
import com.mitator.delivery.commonbiz.network.api.API
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface MainService {
    //登录接口
    @Headers(API.HOST2_HEADER)
    @POST("auth/b/doLogin")
    suspend fun loginByPass(@Body params: Map<String,String>) : BaseModel<String>

    //手机号登录接口
    @Headers(API.HOST2_HEADER)
    @POST("auth/b/doLoginByPhone")
    suspend fun loginByPhone(@Body params: Map<String,String>) : BaseModel<String>

    //找回密码接口
    @Headers(API.HOST2_HEADER)
    @POST("sys/userCenter/findPasswordByPhone")
    suspend fun findPasswordByPhone(@Body params: Map<String,String>) : BaseModel<String>

    //获取手机动态验证码
    @Headers(API.HOST2_HEADER)
    @GET("auth/b/getPhoneValidCode")
    suspend fun getPhoneValidCode(@Query("phone") phone: String) : BaseModel<String>

    //获取车辆列表
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/vehicle/page")
    suspend fun getCarsList(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("sortField") sortField: String,
        @Query("sortOrder") sortOrder: String,
        @Query("searchKey") searchKey: String,
        @Query("state") state: String,
        @Query("type") type: String
    ): CarsListModel

    //获取车和任务
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/vehicle/jobDetail")
    suspend fun getCarAndJobDetail(
        @Query("id") id: String,
        @Query("jobId") jobId: String
    ): CarAndJobModel

    //获取任务列表
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/page")
    suspend fun getJobList(
        @Query("current") current: String,
        @Query("size") size: String,
        @Query("searchKey") searchKey: String,
        @Query("state") state: String,
        @Query("vId") vId: String
    ): JobsListModel

    //获取任务详情
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/detail")
    suspend fun getJobDetail(
        @Query("id") id: String
    ): JobDetailModel

    //获取车辆路线
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/route")
    suspend fun getVehicleRoutes(@Query("id") id: String) : VehicleRoutesModel

    //获取路线详情
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/routeDetail")
    suspend fun getRouteDetail(
        @Query("rtId") rtId: String,
        @Query("vehId") vehId: String
    ) : BaseModel<VehicleRoutesModel.Item>

    //获取路线站点
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/routeSite")
    suspend fun getRouteSites(
        @Query("rtId") rtId: String,
        @Query("vehId") vehId: String
    ) : RouteSitesModel

    //获取货物类型列表
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/goodsType")
    suspend fun getGoodsType() : GoodsTypesModel

    //创建任务
    @Headers(API.HOST2_HEADER)
    @POST("vehicle/job/add")
    suspend fun taskAdd(@Body params: RequestBody) : BaseModel<String>

    //获取车辆摄像头列表
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/vehicle/listCamera")
    suspend fun getVehicleCamera(@Query("id") id: String) : VehicleCameraModel

    //获取车位置信息
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/vehicle/location")
    suspend fun getVehicleLocation(@Query("location") location: String, @Query("plateCode") plateCode: String) : VehicleLocationModel

    //获取车轨迹
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/queryTrack")
    suspend fun queryTrack(@Query("vehId") vehId: String): VehicleTrackModel

    //门锁直接开锁
    @Headers(API.HOST2_HEADER)
    @POST("vehicle/job/unlock")
    suspend fun doorUnlock(@Body params: Map<String,String>) : BaseModel<Boolean>

    //取消运送任务
    @Headers(API.HOST2_HEADER)
    @POST("vehicle/job/taskCancel")
    suspend fun taskCancel(@Body params: Map<String,String>) : BaseModel<Boolean>

    //运送任务终点完成点击
    @Headers(API.HOST2_HEADER)
    @POST("vehicle/job/taskDeliver")
    suspend fun taskDeliver(@Body params: Map<String,String>) : BaseModel<Boolean>

    //运送任务起点完成点击
    @Headers(API.HOST2_HEADER)
    @POST("vehicle/job/taskStart")
    suspend fun taskStart(@Body params: Map<String,String>) : BaseModel<Boolean>

    //车辆停止
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/vehicle/stopmoment")
    suspend fun stopMoment(@Query("id") id: String) : BaseModel<Boolean>

    //车辆恢复
    @Headers(API.HOST2_HEADER)
    @GET("vehicle/job/recover")
    suspend fun recoverMoment(@Query("id") id: String) : BaseModel<Boolean>

    //获取人员信息
    @Headers(API.HOST2_HEADER)
    @GET("sys/userCenter/getEmployeeInfo")
    suspend fun getEmployeeInfo() : EmployeeInfoModel

    //查询账户信息
    @Headers(API.HOST2_HEADER)
    @GET("sys/userCenter/queryAccountInfo")
    suspend fun queryAccountInfo() : AccountInfoModel

    //退出登录
    @Headers(API.HOST2_HEADER)
    @GET("auth/b/doLogout")
    suspend fun logout() : BaseModel<String>

}
