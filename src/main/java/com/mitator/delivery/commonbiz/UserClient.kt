/*
 * Stores the login token in its own preferences file, user_info_file, so clearUserInfo can wipe
 * every user value at once without touching other settings.
 */
package com.mitator.delivery.commonbiz

import com.mitator.delivery.common.util.SharedPreferenceUtil

/**
 * desc   : 用户信息设置提供
 */
object UserClient {

    private const val USER_INFO_FILE = "user_info_file"
    private const val TOKEN = "token"

    fun saveUserToken(token:String){
        SharedPreferenceUtil.getInstance(USER_INFO_FILE).put(TOKEN,token)
    }
    fun getUserToken() = SharedPreferenceUtil.getInstance(USER_INFO_FILE).getString(TOKEN)

    /**
     * 清理用户相关信息
     */
    fun clearUserInfo(){
        SharedPreferenceUtil.getInstance(USER_INFO_FILE).clear()
    }
}
