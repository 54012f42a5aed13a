/*
 * Callback that backends use to report the outcome of a display or preload for a given URI.
 */
package com.mitator.delivery.common.imageloader.core.listener

import android.graphics.drawable.Drawable

/**
 * 图片加载结果监听
 */
interface ImageLoadingListener {
    fun onLoadingComplete(imageUri: String?, drawable: Drawable?)

    fun onLoadingFailed(imageUri: String?)
}
