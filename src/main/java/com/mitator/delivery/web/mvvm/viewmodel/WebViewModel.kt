/*
 * Empty ViewModel that holds the WebRepository handed in by WebViewModelFactory.
 */
package com.mitator.delivery.web.mvvm.viewmodel

import androidx.lifecycle.ViewModel

class WebViewModel(private val webRepository: WebRepository) : ViewModel() {

}
