/*
 * Exposes repository operations to the UI as one-shot LiveData streams, one method per
 * MainRepository call. Each method builds a fresh liveData coroutine that calls the matching
 * repository function. It wraps either the returned model or any thrown Exception in a Kotlin
 * Result and emits that single value. Work starts only when the returned LiveData gains an active
 * observer, so a call that is never observed sends no request. The class holds no state besides
 * the repository, and every method call yields a separate LiveData and a separate request.
 */
package com.mitator.delivery.main.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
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
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * The repository is the only dependency and arrives through the constructor, so whatever creates
 * this ViewModel has to supply it.
 */
class MainViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * Every filter defaults to an empty string that is forwarded unchanged, so callers may leave
     * out any of them, e.g. getCarsList(current = "1", size = "20").
     */
    fun getCarsList(current: String = "", size: String = "", sortField: String = "", sortOrder: String = "", searchKey: String = "", state: String = "", type: String = "") =
        liveData(Dispatchers.IO) {
            // The try is used as an expression, so result is Result<CarsListModel> whichever
            // branch runs.
            val result = try {
                Result.success(repository.getCarsList(current, size, sortField, sortOrder, searchKey, state, type))
            } catch (e: Exception) {
                // The explicit type argument gives the failure branch the same Result type as the
                // success branch, because failure alone cannot infer it.
                Result.failure<CarsListModel>(e)
            }
            // Exactly one value is emitted. The LiveData keeps it, so a later observer of the same
            // instance gets it without a second request.
            emit(result)
        }

    /**
     * Same shape as getCarsList, with vId as an extra filter, also defaulting to empty.
     */
    fun getJobList(current: String = "", size: String = "", searchKey: String = "", state: String = "", vId: String = "") = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getJobList(current, size, searchKey, state, vId))
        } catch (e: Exception) {
            Result.failure<JobsListModel>(e)
        }
        emit(result)
    }

    fun getGoodsType() = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getGoodsType())
        } catch (e: Exception) {
            Result.failure<GoodsTypesModel>(e)
        }
        emit(result)
    }

    fun getCarAndJobDetail(id: String, jobId: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getCarAndJobDetail(id, jobId))
        } catch (e: Exception) {
            Result.failure<CarAndJobModel>(e)
        }
        emit(result)
    }

    fun getJobDetail(id: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getJobDetail(id))
        } catch (e: Exception) {
            Result.failure<JobDetailModel>(e)
        }
        emit(result)
    }

    fun queryTrack(vehId: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.queryTrack(vehId))
        } catch (e: Exception) {
            Result.failure<VehicleTrackModel>(e)
        }
        emit(result)
    }

    /**
     * Takes both a route id and a vehicle id and forwards them in that order.
     */
    fun getRouteDetail(rtId: String, vehId: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getRouteDetail(rtId, vehId))
        } catch (e: Exception) {
            // The type argument must match the repository's return type exactly, including the
            // nested Item, or the two branches of the try would not unify.
            Result.failure<BaseModel<VehicleRoutesModel.Item>>(e)
        }
        emit(result)
    }

    fun getVehicleRoutes(id: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getVehicleRoutes(id))
        } catch (e: Exception) {
            Result.failure<VehicleRoutesModel>(e)
        }
        emit(result)
    }

    fun getRouteSites(rtId: String, vehId: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getRouteSites(rtId, vehId))
        } catch (e: Exception) {
            Result.failure<RouteSitesModel>(e)
        }
        emit(result)
    }

    /**
     * stopMoment and recoverMoment take the same id and both emit BaseModel<Boolean>, so an
     * observer can share one handler for them.
     */
    fun stopMoment(id: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.stopMoment(id))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    fun recoverMoment(id: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.recoverMoment(id))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    fun getVehicleCamera(id: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getVehicleCamera(id))
        } catch (e: Exception) {
            Result.failure<VehicleCameraModel>(e)
        }
        emit(result)
    }

    /**
     * The RequestBody is handed to the repository as built by the caller; nothing here inspects or
     * modifies it.
     */
    fun taskAdd(body: RequestBody) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.taskAdd(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

    /**
     * The map is forwarded without checking its keys. The caller must fill in whatever fields the
     * repository call expects.
     */
    fun taskDeliver(body: Map<String, String>) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.taskDeliver(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    fun taskCancel(body: Map<String, String>) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.taskCancel(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    fun doorUnlock(body: Map<String, String>) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.doorUnlock(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    fun taskStart(body: Map<String, String>) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.taskStart(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<Boolean>>(e)
        }
        emit(result)
    }

    /**
     * The location and plateCode strings are forwarded unchanged and in that order.
     */
    fun getVehicleLocation(location: String, plateCode: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getVehicleLocation(location, plateCode))
        } catch (e: Exception) {
            Result.failure<VehicleLocationModel>(e)
        }
        emit(result)
    }

    fun getPhoneValidCode(phone: String) = liveData(Dispatchers.IO) {
        val result = try {
            Result.success(repository.getPhoneValidCode(phone))
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

    /**
     * With no dispatcher argument, the block runs in the builder's default main-thread context,
     * unlike the IO-bound methods above. The same holds for every method from here to the end.
     */
    fun loginByPhone(body: Map<String, String>) = liveData {
        val result = try {
            Result.success(repository.loginByPhone(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

    fun loginByPass(body: Map<String, String>) = liveData {
        val result = try {
            Result.success(repository.loginByPass(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

    /**
     * Takes no arguments, so each call fetches the current employee record again through the
     * repository.
     */
    fun getEmployeeInfo() = liveData {
        val result = try {
            Result.success(repository.getEmployeeInfo())
        } catch (e: Exception) {
            Result.failure<EmployeeInfoModel>(e)
        }
        emit(result)
    }

    fun queryAccountInfo() = liveData {
        val result = try {
            Result.success(repository.queryAccountInfo())
        } catch (e: Exception) {
            Result.failure<AccountInfoModel>(e)
        }
        emit(result)
    }

    /**
     * Follows the same map-body pattern as the login calls and emits BaseModel<String> on success.
     */
    fun findPasswordByPhone(body: Map<String, String>) = liveData {
        val result = try {
            Result.success(repository.findPasswordByPhone(body))
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

    /**
     * Only reports the repository's result; no local state is cleared here. A failure reaches
     * observers as Result.failure like any other call.
     */
    fun logout() = liveData {
        val result = try {
            Result.success(repository.logout())
        } catch (e: Exception) {
            Result.failure<BaseModel<String>>(e)
        }
        emit(result)
    }

}
