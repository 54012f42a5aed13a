/*
 * ViewModel that gets its CommonRepository through the constructor from CommonViewModelFactory.
 */
package com.mitator.delivery.commonbiz.mvvm.viewmodel

import androidx.lifecycle.ViewModel

class CommonViewModel(private val repository: CommonRepository) : ViewModel() {

}
