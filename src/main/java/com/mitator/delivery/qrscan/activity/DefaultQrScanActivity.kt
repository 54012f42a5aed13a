/*
 * Runs a camera QR scan, or decodes a QR code from one image picked from the gallery, and reports
 * the outcome when the screen is destroyed. A decoded result or a cancel flag is stored first, and
 * onDestroy turns these into a single report. If start registered a callback, the callback
 * receives a status and the result. Otherwise a decoded http URL opens in the web page and
 * anything else shows a toast.
 */
package com.mitator.delivery.qrscan.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.mitator.delivery.common.extensions.isValidHttpUrl
import com.mitator.delivery.common.widget.pictureselector.GlideEngine
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.AppPagePath
import com.mitator.delivery.commonbiz.permission.PermissionHelper
import com.mitator.delivery.commonbiz.pictureselector.MeSandBoxFileEngine
import com.mitator.delivery.commonbiz.widget.IconFontBackView
import com.mitator.delivery.commonbiz.widget.RouterDispatcher
import com.mitator.delivery.qrscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultQrScanActivity : CaptureActivity() {

    /**
     * Set by the back arrow and by system back, so a closed screen reports "-2" and shows no toast
     * instead of "-1".
     */
    private var cancel = false
    /**
     * Filled by a camera decode or an album decode before finish; onDestroy reads it to choose
     * success.
     */
    private var scanResult: Result? = null

    override fun getLayoutId(): Int = R.layout.activity_default_qr_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<IconFontBackView>(R.id.ivBack)
            .setOnClickListener {
                cancel = true
                finish()
            }
        findViewById<TextView>(R.id.selectAlbum)
            .setOnClickListener {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .setSandboxFileEngine(MeSandBoxFileEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let {
                                // Single-selection mode with direct return means only the first
                                // item is used.
                                val localMedia = it[0]
                                // Cut and not compressed uses cutPath, any compressed image uses
                                // compressPath, and otherwise the original path is used.
                                val path: String = if (localMedia.isCut && !localMedia.isCompressed) {
                                    // 裁剪过
                                    localMedia.cutPath
                                } else if (localMedia.isCompressed || (localMedia.isCut && localMedia.isCompressed)) {
                                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                    localMedia.compressPath
                                } else {
                                    // 原图
                                    localMedia.path
                                }
                                // Decoding runs on IO and finish runs on Main, so onDestroy sees
                                // scanResult only after the decode is done.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val code =
                                            CodeUtils.parseCode(if (localMedia.sandboxPath.isNullOrEmpty()) path else localMedia.sandboxPath)
                                    // A null or empty decode leaves scanResult null, so the report
                                    // becomes "-1", or just a toast when no callback is set.
                                    if (!code.isNullOrEmpty()) {
                                        scanResult = Result(code, null, null, null)
                                    }
                                    launch(Dispatchers.Main) {
                                        finish()
                                    }
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
    }

    override fun onResultCallback(result: String?): Boolean {
        // A null camera result becomes an empty string, so it still counts as recognised.
        // Returning true means CaptureActivity does not handle the result further.
        scanResult = Result(StringUtils.null2Length0(result), null, null, null)
        finish()
        return true
    }

    // Result codes passed to the callback: "0" recognised, "-2" cancelled, "-1" not recognised
    override fun onDestroy() {
        // A configuration change recreates the activity, so reporting here would fire the callback
        // before the scan is done.
        if (isChangingConfigurations) return super.onDestroy()
        mResultCallback?.let {
            val recognised = scanResult
            if (recognised != null) {
                it.invoke("0", recognised)
            } else {
                // The toast is attached only to "-1": a cancelled scan reports "-2" without a
                // toast.
                it.invoke(if (cancel) "-2" else "-1".also {
                    ToastUtils.showShort("未识别二维码")
                }, null)
            }
            // Cleared after one report, so a later start without a callback cannot reach this
            // caller.
            mResultCallback = null
        } ?: scanResult?.let {
            if (it.text.isValidHttpUrl()) {
                RouterDispatcher.dispatchToOpenPage(AppPagePath.WEB_MAIN, mapOf("path" to it.text))
            } else {
                ToastUtils.showShort("未识别二维码")
            }
        } ?: let {
            // Nothing was decoded and no callback is set; a cancel stays silent.
            if (!cancel) ToastUtils.showShort("未识别二维码")
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Setting the flag after super still works, because onDestroy runs only after finish has
        // taken effect.
        cancel = true
    }

    companion object {
        fun start(context: Context, callBack: ((String, Result?) -> Unit)?) {
            mResultCallback = null // a start without a callback must not answer an earlier caller
            callBack?.let {
                mResultCallback = it
            }
            // The activity is started only when the camera permission is granted. On deny nothing
            // is launched and the stored callback is never invoked.
            PermissionHelper.checkAndRequestPermissionsWithCallBack(App.getInstance().getTopActivity(),
                requestReason = "为了能够正常使用扫一扫，示例配送将访问您的相机权限",
                toSetting = "扫一扫缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权",
                callBack = object : PermissionHelper.PermissionCallBack {
                    override fun accept() {
                        context.startActivity(Intent(context, DefaultQrScanActivity::class.java))
                    }

                    override fun deny() {
                    }
                },
                Manifest.permission.CAMERA)
        }

        /**
         * Static, so one pending caller is shared across all launches, and each start replaces the
         * caller before it.
         */
        private var mResultCallback: ((String, Result?) -> Unit)? = null
    }
}
