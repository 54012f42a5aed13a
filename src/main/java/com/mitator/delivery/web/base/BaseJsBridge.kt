/*
 * Open base class that gives subclasses protected access to the WebViewFragment passed in at
 * construction.
 */
package com.mitator.delivery.web.base

import com.mitator.delivery.web.fragment.WebViewFragment

open class BaseJsBridge(protected val mWebViewFragment : WebViewFragment)
