/*
 * Implements ImageDisplay on top of Glide. display turns a LoadParam into RequestOptions plus an
 * optional cross-fade, and preLoad fetches into Glide's cache without a view. Both consult the
 * Wi-Fi-only flag when the request is built: when the flag is on and the device is not on Wi-Fi,
 * Glide may only serve from its caches. A caller's ImageLoadingListener is wrapped into a Glide
 * RequestListener that reports the URL the caller passed in.
 */
package com.mitator.delivery.common.imageloader.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mitator.delivery.common.imageloader.core.ImageDisplay
import com.mitator.delivery.common.imageloader.core.LoadParam
import com.mitator.delivery.common.imageloader.core.listener.ImageLoadingListener

/**
 * 基于Glide的图片加载器
 */
class GlideImageLoader : ImageDisplay {
    /**
     * Off by default, so network loads are allowed until setOnlyWifiDownloadImage(true) is called.
     */
    private var isOnlyWifi = false

    override fun display(context: Context, imageView: ImageView, loadParam: LoadParam, listener: ImageLoadingListener?) {
        // The cache-only decision is taken here, at request time. Switching networks later does
        // not change a request that was already built.
        var options = RequestOptions()
            .placeholder(loadParam.loadingPicId)
            .error(loadParam.failPicId)
            .onlyRetrieveFromCache(onlyFromCache())
        // Turning off animation here and skipping the cross-fade below keep the two settings
        // consistent.
        if (!loadParam.useAnimation) {
            options = options.dontAnimate()
        }
        if (loadParam.userImgOriginSize) {
            // Loads at the image's own pixel size instead of scaling to the ImageView's measured
            // size.
            options = options.override(Target.SIZE_ORIGINAL)
        }
        var request = Glide.with(context)
            .load(loadParam.imgUri)
            .apply(options)
            .listener(toRequestListener(loadParam.imgUri, listener))
        if (loadParam.useAnimation) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        request.into(imageView)
    }

    override fun preLoad(context: Context, url: String?, listener: ImageLoadingListener?) {
        val request: RequestBuilder<Drawable> = Glide.with(context)
            .load(url)
            .apply(RequestOptions().onlyRetrieveFromCache(onlyFromCache()))
            .listener(toRequestListener(url, listener))
        // preload() without sizes fetches at the original size into Glide's caches and shows
        // nothing.
        request.preload()
    }

    override fun setOnlyWifiDownloadImage(isOnlyWifi: Boolean) {
        this.isOnlyWifi = isOnlyWifi
    }

    /**
     * Example: with the flag on and the device on mobile data this gives true, so loads that miss
     * the cache fail. On Wi-Fi, or with the flag off, it gives false.
     */
    private fun onlyFromCache(): Boolean = isOnlyWifi && !NetworkUtils.isWifiConnected()

    /**
     * Returns null when there is no caller listener, so callers can pass the result straight to
     * Glide.
     */
    private fun toRequestListener(url: String?, listener: ImageLoadingListener?): RequestListener<Drawable>? {
        if (listener == null) {
            return null
        }
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // Reports the caller's URL rather than Glide's model. Returning false lets Glide
                // still show the error drawable.
                listener.onLoadingFailed(url)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Returning false leaves it to Glide to put the drawable into the target.
                listener.onLoadingComplete(url, resource)
                return false
            }
        }
    }
}
