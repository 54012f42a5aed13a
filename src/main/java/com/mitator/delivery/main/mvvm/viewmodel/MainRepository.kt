package com.mitator.delivery.main.mvvm.viewmodel

import com.mitator.delivery.commonbiz.network.ServiceCreator
import com.mitator.delivery.main.network.api.MainService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MainRepository {
    suspend fun getCarsList(current: String,
                            size: String,
                            sortField: String,
                            sortOrder: String,
                            searchKey: String,
                            state: String,
                            type: String) = withContext(Dispatchers.IO) {
        getUserService().getCarsList(current, size, sortField, sortOrder, searchKey, state, type)
    }

    suspend fun getJobList(current: String, size: String, searchKey: String, state: String, vId: String) = withContext(Dispatchers.IO) {
        getUserService().getJobList(current, size, searchKey, state, vId)
    }

    suspend fun getGoodsType() = withContext(Dispatchers.IO) {
        getUserService().getGoodsType()
    }


    suspend fun getCarAndJobDetail(id: String, jobId: String) = withContext(Dispatchers.IO) {
        getUserService().getCarAndJobDetail(id, jobId)
    }

    suspend fun getJobDetail(id: String) = withContext(Dispatchers.IO) {
        getUserService().getJobDetail(id)
    }

    suspend fun queryTrack(vehId: String) = withContext(Dispatchers.IO) {
        getUserService().queryTrack(vehId)
    }

    suspend fun getRouteDetail(rtId: String, vehId: String) = withContext(Dispatchers.IO) {
        getUserService().getRouteDetail(rtId, vehId)
    }

    suspend fun getVehicleRoutes(id: String) = withContext(Dispatchers.IO) {
        getUserService().getVehicleRoutes(id)
    }

    suspend fun getRouteSites(rtId: String, vehId: String) = withContext(Dispatchers.IO) {
        getUserService().getRouteSites(rtId, vehId)
    }

    suspend fun stopMoment(id: String) = withContext(Dispatchers.IO) {
        getUserService().stopMoment(id)
    }

    suspend fun recoverMoment(id: String) = withContext(Dispatchers.IO) {
        getUserService().recoverMoment(id)
    }

    suspend fun getVehicleCamera(id: String) = withContext(Dispatchers.IO) {
        getUserService().getVehicleCamera(id)
    }

    suspend fun taskAdd(body: RequestBody) = withContext(Dispatchers.IO) {
        getUserService().taskAdd(body)
    }

    suspend fun taskDeliver(body:   Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().taskDeliver(body)
    }

    suspend fun taskCancel(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().taskCancel(body)
    }

    suspend fun doorUnlock(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().doorUnlock(body)
    }

    suspend fun taskStart(body:   Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().taskStart(body)
    }

    suspend fun getVehicleLocation(location: String, plateCode: String) = withContext(Dispatchers.IO) {
        getUserService().getVehicleLocation(location, plateCode)
    }

    suspend fun getPhoneValidCode(phone: String) = withContext(Dispatchers.IO) {
        getUserService().getPhoneValidCode(phone)
    }

    suspend fun loginByPhone(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().loginByPhone(body)
    }

    suspend fun loginBypass(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().loginBypass(body)
    }

    suspend fun getEmployeeInfo() = withContext(Dispatchers.IO) {
        getUserService().getEmployeeInfo()
    }

    suspend fun queryAccountInfo() = withContext(Dispatchers.IO) {
        getUserService().queryAccountInfo()
    }

    suspend fun findPasswordByPhone(body: Map<String, String>) = withContext(Dispatchers.IO) {
        getUserService().findPasswordByPhone(body)
    }

    suspend fun logout() = withContext(Dispatchers.IO) {
        getUserService().logout()
    }

    private fun getUserService(): MainService {
        return ServiceCreator.create(MainService::class.java)
    }
}
