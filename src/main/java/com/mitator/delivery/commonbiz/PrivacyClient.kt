/*
 * Reads and records the user's privacy agreement under one preferences key, treating a missing
 * value as not agreed.
 */
package com.mitator.delivery.commonbiz

import android.content.Context
import com.mitator.delivery.common.util.SharedPreferenceUtil

object PrivacyClient {
    /**从原生sp中判断*/
    fun hasAgreePrivacyByNativeSP(context: Context?): Boolean{
        if (context==null){
            // A null context counts as agreed.
            return true
        }
        // Reads the platform preferences file spUtils directly instead of going through
        // SharedPreferenceUtil.
        return context.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
            .getBoolean(PRIVACY_AGREE_SP_KEY,false)
    }

    fun hasAgreePrivacy(): Boolean {
        return SharedPreferenceUtil.getInstance().getBoolean(PRIVACY_AGREE_SP_KEY,false)
    }

    fun doAgreePrivacy(){
        SharedPreferenceUtil.getInstance().put(PRIVACY_AGREE_SP_KEY,true,true)
    }

    private const val PRIVACY_AGREE_SP_KEY = "key_privacy_agree"
}
