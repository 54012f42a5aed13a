/*
 * Holds the settings for one display call, which each ImageDisplay backend turns into its own
 * request options.
 */
package com.mitator.delivery.common.imageloader.core

/**
 * 图片加载参数
 */
class LoadParam {
    var imgUri: String? = null
    /**
     * Drawable resource ids; 0 means no id was set.
     */
    var loadingPicId: Int = 0
    var failPicId: Int = 0
    var useAnimation: Boolean = true
    /** 是否按图片原始尺寸加载 */
    var userImgOriginSize: Boolean = false
}
