/*
 * Hands PictureSelector the path of a sandbox copy of each selected file. It reports the result
 * keyed by the source path, so the selector can match each copy to its original.
 */
package com.mitator.delivery.commonbiz.pictureselector

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * PictureSelector 沙盒文件引擎：把选中的文件复制到应用沙盒内，
 * 回调后 LocalMedia.sandboxPath 即指向沙盒中的副本
 */
class MeSandBoxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Because of the safe call, when the callback is null the arguments are not evaluated and
        // no copy is made.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
