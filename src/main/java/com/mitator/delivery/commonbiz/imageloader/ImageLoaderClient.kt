/*
 * Sends every image display and preload request to one shared ImageDisplay kept in a singleton
 * field. The convenience overloads build a LoadParam holding the url, with one placeholder used
 * for both the loading and failure states, and pass it on to the LoadParam-based display or
 * preLoad. Those calls use the App instance as context, except the overload that takes a
 * FragmentActivity. Each entry point first calls getImageLoaderInstance, which sets the field from
 * LoaderFactory. That call must come before the field is read with !!.
 */
package com.mitator.delivery.commonbiz.imageloader

import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.mitator.delivery.common.R
import com.mitator.delivery.common.imageloader.core.ImageDisplay
import com.mitator.delivery.common.imageloader.core.LoadParam
import com.mitator.delivery.common.imageloader.core.LoaderFactory
import com.mitator.delivery.common.imageloader.core.listener.ImageLoadingListener
import com.mitator.delivery.common.imageloader.glide.GlideImageLoader
import com.mitator.delivery.common.imageloader.universalimageloader.UniversalImageLoader
import com.mitator.delivery.commonbiz.App

/**
 * description:  图片加载客户端
 */
object ImageLoaderClient {

    /**
     * Null until the first getImageLoaderInstance call, and set again on every call, which is why
     * each method refreshes it before dereferencing it.
     */
    private var imageDisplayer: ImageDisplay? = null

    fun display(targetImageView: ImageView, url: String, placeHolderId: Int) {
        display(targetImageView, generateLoadParam(url, placeHolderId))
    }

    /**
     * 加载里图片的原始尺寸
     */
    fun displayWithOriginSize(targetImageView: ImageView, url: String, placeHolderId: Int) {
        val param = generateLoadParam(url, placeHolderId)
        // Adds the original-size flag to the standard url and placeholder param built just above.
        param.userImgOriginSize = true
        display(targetImageView, param)
    }
    /**
     * 加载无动画
     */
    fun displayWithNoAnimation(targetImageView: ImageView, url: String, placeHolderId: Int) {
        // Builds the param by hand instead of through generateLoadParam. It sets the same url and
        // placeholder fields and also turns useAnimation off.
        val param = LoadParam()
        param.imgUri = url
        param.failPicId = placeHolderId
        param.loadingPicId = placeHolderId
        param.useAnimation = false
        display(targetImageView, param)
    }
    fun display(targetImageView: ImageView, url: String) {
        display(targetImageView, generateLoadParam(url))
    }

    fun display(targetImageView: ImageView, url: String,  imageLoadingListener: ImageLoadingListener) {
        display(targetImageView, generateLoadParam(url), imageLoadingListener)
    }
    fun preLoad(url: String, imageLoadingListener: ImageLoadingListener) {
        preLoad(generateLoadParam(url), imageLoadingListener)
    }

    /***
     * 新加载图片的api
     */
    fun display(targetImageView: ImageView, loadParam: LoadParam, imageLoadingListener: ImageLoadingListener? = null) {
        getImageLoaderInstance()
        imageDisplayer!!.display(App.getInstance(), targetImageView, loadParam, imageLoadingListener)
    }
    /***
     * 预加载
     * 参数简化成了 url 和对应的监听
     */
    fun preLoad( loadParam: LoadParam,imageLoadingListener: ImageLoadingListener) {
        getImageLoaderInstance()
        // Only imgUri is passed on, so placeholders and the other flags in loadParam play no part
        // in a preload.
        imageDisplayer!!.preLoad(App.getInstance(), loadParam.imgUri,imageLoadingListener )
    }

    fun display(activity: FragmentActivity, targetImageView: ImageView, loadParam: LoadParam, imageLoadingListener: ImageLoadingListener) {
        getImageLoaderInstance()
        // Uses the given activity as the context instead of the App instance.
        imageDisplayer!!.display(activity, targetImageView, loadParam, imageLoadingListener)
    }

    fun setOnlyWifiDownloadImage(isNoImage: Boolean) {
        getImageLoaderInstance()
        imageDisplayer!!.setOnlyWifiDownloadImage(isNoImage)
    }

    private fun generateLoadParam(url: String, placeHolderId: Int): LoadParam {
        val loadParam = LoadParam()
        loadParam.loadingPicId = placeHolderId
        loadParam.failPicId = placeHolderId
        loadParam.imgUri = url
        return loadParam
    }

    private fun generateLoadParam(url: String): LoadParam {
        val loadParam = LoadParam()
        // With no placeholder given, the transparent color resource fills both the loading and
        // failure slots, so nothing visible shows while loading or after an error.
        loadParam.loadingPicId = R.color.transparent
        loadParam.failPicId = R.color.transparent
        loadParam.imgUri = url
        return loadParam
    }

    /**
     * Asks LoaderFactory for the Glide loader. On InstantiationException it builds a
     * GlideImageLoader directly instead. On IllegalAccessException it falls back to
     * UniversalImageLoader. Any other exception propagates to the caller. Callers ignore the
     * return value and read the field instead.
     */
    private fun getImageLoaderInstance(): ImageDisplay {
        return try {
            imageDisplayer = LoaderFactory.getLoader(GlideImageLoader::class.java)
            imageDisplayer as ImageDisplay
        } catch (e: InstantiationException) {
            e.printStackTrace()
            imageDisplayer = GlideImageLoader()
            imageDisplayer as ImageDisplay
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            imageDisplayer =  UniversalImageLoader()
            imageDisplayer as ImageDisplay
        }
    }
}
