/*
 * Registers with ARouter under the QR scan module path and opens DefaultQrScanActivity, passing
 * along the caller's optional callback for the scan result.
 */
package com.mitator.delivery.qrscan

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.mitator.delivery.commonbiz.launchprovider.ModuleLaunchPath
import com.mitator.delivery.commonbiz.launchprovider.QrScanLaunchProvider
import com.mitator.delivery.qrscan.activity.DefaultQrScanActivity

@Route(path = ModuleLaunchPath.MODULE_QRSCAN)
class QrScanLaunchProviderImp : QrScanLaunchProvider {
    override fun goToQrScan(context: Context, callBack: ((parseResult: String, result: Result?) -> Unit)?) {
        DefaultQrScanActivity.start(context, callBack)
    }

    /**
     * Needs no setup when ARouter initializes the provider.
     */
    override fun init(context: Context) {
    }
}
