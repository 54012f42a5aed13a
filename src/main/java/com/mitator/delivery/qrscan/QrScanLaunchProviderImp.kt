package com.mitator.delivery.qrscan

import android.content.Context
import com.google.zxing.Result
import com.mitator.delivery.commonbiz.launchprovider.QrScanLaunchProvider
import com.mitator.delivery.qrscan.activity.DefaultQrScanActivity

class QrScanLaunchProviderImp : QrScanLaunchProvider {
    override fun goToQrScan(context: Context, callBack: ((type: String, result: Result?) -> Unit)?) {
        DefaultQrScanActivity.start(context, callBack)
    }

    override fun init(context: Context) {
    }
}
