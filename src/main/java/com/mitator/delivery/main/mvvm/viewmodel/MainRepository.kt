/*
 * Wraps each remote call of MainService in a suspend function that moves the work onto the IO
 * dispatcher. Each method fetches the service through getMainService and forwards its arguments
 * unchanged, so its return type is whatever the matching MainService method declares. The
 * repository keeps no state, so the calls do not depend on one another's order. Any exception
 * thrown by a service call is rethrown to the suspending caller by withContext.
 */
package com.mitator.delivery.main.mvvm.viewmodel

import com.mitator.delivery.commonbiz.network.ServiceCreator
import com.mitator.delivery.main.network.api.MainService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Has no fields, so instances are interchangeable and can be created freely by whoever needs one.
 */
class MainRepository {
    /**
     * Paging, sorting and filter values all arrive as strings and are passed through without
     * checks or conversion, for example current "1" and size "10".
     */
    suspend fun getCarsList(current: String,
                            size: String,
                            sortField: String,
                            sortOrder: String,
                            searchKey: String,
                            state: String,
                            type: String) = withContext(Dispatchers.IO) {
        getMainService().getCarsList(current, size, sortField, sortOrder, searchKey, state, type)
    }

    /**
     * Same paging pattern as getCarsList, with the list also narrowed by the vId value.
     */
    suspend fun getJobList(current: String, size: String, searchKey: String, state: String, vId: String) = withContext(Dispatchers.IO) {
        getMainService().getJobList(current, size, searchKey, state, vId)
    }

    suspend fun getGoodsType() = withContext(Dispatchers.IO) {
        getMainService().getGoodsType()
    }


    /**
     * Both ids go to the single detail request together.
     */
    suspend fun getCarAndJobDetail(id: String, jobId: String) = withContext(Dispatchers.IO) {
        getMainService().getCarAndJobDetail(id, jobId)
    }

    suspend fun getJobDetail(id: String) = withContext(Dispatchers.IO) {
        getMainService().getJobDetail(id)
    }

    suspend fun queryTrack(vehId: String) = withContext(Dispatchers.IO) {
        getMainService().queryTrack(vehId)
    }

    suspend fun getRouteDetail(rtId: String, vehId: String) = withContext(Dispatchers.IO) {
        getMainService().getRouteDetail(rtId, vehId)
    }

    suspend fun getVehicleRoutes(id: String) = withContext(Dispatchers.IO) {
        getMainService().getVehicleRoutes(id)
    }

    suspend fun getRouteSites(rtId: String, vehId: String) = withContext(Dispatchers.IO) {
        getMainService().getRouteSites(rtId, vehId)
    }

    /**
     * stopMoment and recoverMoment take the same id, and each is one request with nothing done
     * before or after it.
     */
    suspend fun stopMoment(id: String) = withContext(Dispatchers.IO) {
        getMainService().stopMoment(id)
    }

    suspend fun recoverMoment(id: String) = withContext(Dispatchers.IO) {
        getMainService().recoverMoment(id)
    }

    suspend fun getVehicleCamera(id: String) = withContext(Dispatchers.IO) {
        getMainService().getVehicleCamera(id)
    }

    /**
     * Unlike the other write calls, this one takes a RequestBody the caller has already built
     * instead of a string map.
     */
    suspend fun taskAdd(body: RequestBody) = withContext(Dispatchers.IO) {
        getMainService().taskAdd(body)
    }

    suspend fun taskDeliver(body:   Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().taskDeliver(body)
    }

    suspend fun taskCancel(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().taskCancel(body)
    }

    suspend fun doorUnlock(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().doorUnlock(body)
    }

    suspend fun taskStart(body:   Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().taskStart(body)
    }

    suspend fun getVehicleLocation(location: String, plateCode: String) = withContext(Dispatchers.IO) {
        getMainService().getVehicleLocation(location, plateCode)
    }

    suspend fun getPhoneValidCode(phone: String) = withContext(Dispatchers.IO) {
        getMainService().getPhoneValidCode(phone)
    }

    /**
     * The login and password calls receive their form fields as a map, whose keys must match what
     * MainService expects.
     */
    suspend fun loginByPhone(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().loginByPhone(body)
    }

    suspend fun loginByPass(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().loginByPass(body)
    }

    suspend fun getEmployeeInfo() = withContext(Dispatchers.IO) {
        getMainService().getEmployeeInfo()
    }

    suspend fun queryAccountInfo() = withContext(Dispatchers.IO) {
        getMainService().queryAccountInfo()
    }

    suspend fun findPasswordByPhone(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getMainService().findPasswordByPhone(body)
    }

    suspend fun logout() = withContext(Dispatchers.IO) {
        getMainService().logout()
    }

    /**
     * Called at the start of every method, so a service is requested from ServiceCreator each time
     * rather than stored in a field.
     */
    private fun getMainService(): MainService {
        return ServiceCreator.create(MainService::class.java)
    }
}
