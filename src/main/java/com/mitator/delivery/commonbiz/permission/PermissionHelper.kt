/*
 * Requests runtime permissions in two steps. If all are granted, accept runs at once; otherwise a
 * pre-grant popup explains the reason, and its button starts the system request. On denial, it may
 * offer a confirm dialog that leads to the app's settings page. The popup is kept in popupView so
 * dismissPermissionDialog can close it later.
 */
package com.mitator.delivery.commonbiz.permission

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mitator.delivery.commonbiz.App

object PermissionHelper {

    private var popupView: BasePopupView? = null
    interface PermissionCallBack {
        fun accept()
        fun deny()
    }

    /**
     * activity must be non-null to show the popup, and it must be an Activity when a denial
     * occurs, because it is cast there.
     */
    fun checkAndRequestPermissionsWithCallBack(activity: Context?, requestReason: String, toSetting: String, callBack: PermissionCallBack?, vararg permissions: String) {
        if (PermissionUtils.isGranted(*permissions)) {
            callBack?.accept()
        } else {
            val builder: XPopup.Builder =
                XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onBackPressed(popupView: BasePopupView): Boolean {
                            return false
                        }

                        override fun onDismiss(popupView: BasePopupView) {}
                    })
            val onNeutralButtonClickListener = View.OnClickListener { v ->
                PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        callBack?.accept()
                    }

                    override fun onDenied() {
                        if (checkPermissionsIsNeedToGoSetting(activity as Activity, *permissions)) {
                            XPopup.Builder(activity).dismissOnTouchOutside(false).asConfirm("提示", toSetting,
                                "取消", "去设置", {
                                    val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName(),true)
                                    App.getInstance().getTopActivity()!!.startActivity(intent)
                                    callBack?.deny()
                                }, {
                                    //点击进行取消回调
                                    callBack?.deny()
                                }, false).show()
                        } else {
                            callBack?.deny()
                        }
                    }
                }).request()
            }
            // PreGrantPopView receives the click listener, so the system request starts only when
            // that view invokes it.
            popupView = builder.asCustom(PreGrantPopView(activity!!, requestReason, callBack, onNeutralButtonClickListener)).show()
        }
    }

    /**
     * Does nothing if no popup was shown or if it is already hidden.
     */
    fun dismissPermissionDialog() {
        popupView?.apply {
            if (this.isShow) {
                popupView!!.dismiss()
            }
        }
    }

    /**
     * 检查权限是否需要去设置
     *
     * @param permissions 权限
     * @return 此权限需要去设置则返回true
     */
    private fun checkPermissionsIsNeedToGoSetting(activity: Activity, vararg permissions: String): Boolean {
        // Returns true as soon as one permission reports no rationale; an empty list gives false.
        for (p in permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true
        }
        return false
    }
}
