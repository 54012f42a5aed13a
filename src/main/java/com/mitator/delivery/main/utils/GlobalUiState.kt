/*
 * Holds an app-wide LiveData counter; each increment signals its observers to refresh.
 */
package com.mitator.delivery.main.utils

import androidx.lifecycle.MutableLiveData

object GlobalUiState {

    private val mCarListFragmentRefreshFlag: MutableLiveData<Int> = MutableLiveData(0)
    val carListFragmentRefreshFlag: MutableLiveData<Int> get() = mCarListFragmentRefreshFlag

    fun setCarListFragmentRefreshFlag(){
        // Adds one to the current value; postValue lets this run from any thread.
        val flag = mCarListFragmentRefreshFlag.value!! + 1
        mCarListFragmentRefreshFlag.postValue(flag)
    }

}
