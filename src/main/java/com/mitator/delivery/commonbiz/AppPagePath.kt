/*
 * Route path constants for the router set up in AppHelper, grouped into common pages and web
 * pages.
 */
package com.mitator.delivery.commonbiz

object AppPagePath {
    const val COMMON_MINI_PROGRAM = "/common/miniProgram"

    const val COMMON_THIRD_APP = "/common/third/app"

    //------------------------------webview 支持
    const val WEB_MAIN = "/web/main"
    const val WEB_MAIN_FRAGMENT = "/web/main/fragment"
}
