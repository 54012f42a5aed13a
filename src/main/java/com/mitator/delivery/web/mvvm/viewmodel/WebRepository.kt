/*
 * Empty repository class that WebViewModelFactory passes to each new WebViewModel.
 */
package com.mitator.delivery.web.mvvm.viewmodel

class WebRepository {
}
