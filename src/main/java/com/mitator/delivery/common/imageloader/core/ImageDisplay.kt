/*
 * Defines the contract that each image backend implements. It covers showing an image in an
 * ImageView from a LoadParam, warming the cache for a URL without a view, and a switch that limits
 * network downloads to Wi-Fi. Results go back through an optional listener, so callers that pass
 * null get no callbacks.
 */
package com.mitator.delivery.common.imageloader.core

import android.content.Context
import android.widget.ImageView
import com.mitator.delivery.common.imageloader.core.listener.ImageLoadingListener

/**
 * 图片加载器需要实现的接口
 */
interface ImageDisplay {

    fun display(context: Context, imageView: ImageView, loadParam: LoadParam, listener: ImageLoadingListener?)

    /**
     * Fetches the image without a target view. Both the URL and the listener may be null.
     */
    fun preLoad(context: Context, url: String?, listener: ImageLoadingListener?)

    /**
     * 是否只在wifi下才从网络下载图片
     */
    fun setOnlyWifiDownloadImage(isOnlyWifi: Boolean)
}
