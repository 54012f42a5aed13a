/*
 * Implements ImageDisplay on top of Universal Image Loader's process-wide ImageLoader singleton.
 * getImageLoader initializes that singleton with the default configuration on first use. On every
 * call it resets the global deny-network flag from the Wi-Fi-only setting and the current
 * connection. display builds DisplayImageOptions from LoadParam, while preLoad loads with the
 * library's defaults and no view. A caller's listener is adapted so that the loaded Bitmap arrives
 * as a Drawable, with the URI as the library reports it.
 */
package com.mitator.delivery.common.imageloader.universalimageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.mitator.delivery.common.imageloader.core.ImageDisplay
import com.mitator.delivery.common.imageloader.core.LoadParam
import com.mitator.delivery.common.imageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

/**
 * 基于Universal Image Loader的图片加载器
 */
class UniversalImageLoader : ImageDisplay {
    /**
     * Read only by getImageLoader, so a change takes effect on the next display or preLoad call.
     */
    private var isOnlyWifi = false

    override fun display(context: Context, imageView: ImageView, loadParam: LoadParam, listener: ImageLoadingListener?) {
        // failPicId serves both for an empty or null URI and for a failed load.
        val options = DisplayImageOptions.Builder()
            .showImageOnLoading(loadParam.loadingPicId)
            .showImageForEmptyUri(loadParam.failPicId)
            .showImageOnFail(loadParam.failPicId)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(if (loadParam.useAnimation) FadeInBitmapDisplayer(300) else SimpleBitmapDisplayer())
            .build()
        getImageLoader(context).displayImage(loadParam.imgUri, imageView, options, toUilListener(context, listener))
    }

    override fun preLoad(context: Context, url: String?, listener: ImageLoadingListener?) {
        // No LoadParam is involved, so no placeholder or error images apply; the bitmap is only
        // loaded and cached.
        getImageLoader(context).loadImage(url, toUilListener(context, listener))
    }

    override fun setOnlyWifiDownloadImage(isOnlyWifi: Boolean) {
        this.isOnlyWifi = isOnlyWifi
    }

    private fun getImageLoader(context: Context): ImageLoader {
        val imageLoader = ImageLoader.getInstance()
        // The singleton is initialized only once. The application context keeps the library from
        // holding on to whichever Activity called first.
        if (!imageLoader.isInited) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.applicationContext))
        }
        // The deny flag is global to the singleton, so it affects every load through it until the
        // next call resets it. Example: flag on and not on Wi-Fi gives true, and network downloads
        // are refused.
        imageLoader.denyNetworkDownloads(isOnlyWifi && !NetworkUtils.isWifiConnected())
        return imageLoader
    }

    /**
     * Returns null when there is no caller listener, so the library runs without callbacks.
     */
    private fun toUilListener(context: Context, listener: ImageLoadingListener?): SimpleImageLoadingListener? {
        if (listener == null) {
            return null
        }
        return object : SimpleImageLoadingListener() {
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                // Wrapping with the context's resources gives the drawable the display density. A
                // null bitmap is passed on as a null drawable.
                listener.onLoadingComplete(imageUri, loadedImage?.let { BitmapDrawable(context.resources, it) })
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                // The library's FailReason is dropped, and the caller receives only the URI.
                listener.onLoadingFailed(imageUri)
            }
        }
    }
}
