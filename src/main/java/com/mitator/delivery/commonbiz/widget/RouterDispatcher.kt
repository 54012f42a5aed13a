/*
 * Sends a page request to one of three targets: another installed app, a WeChat mini program, or a
 * page inside this app through ARouter. A JSON parameter string is first flattened into a
 * String-to-String map by getPageParamsMap, then the map overload picks a branch by comparing the
 * route with two AppPagePath constants. Each branch first calls popTopPage, so when isWithPop is
 * true the current top activity is finished before anything new is opened. An exception escaping a
 * branch, or a route ARouter cannot find when the default callback is used, ends in the same
 * "请升级应用" toast.
 */
package com.mitator.delivery.commonbiz.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.mitator.delivery.commonbiz.App
import com.mitator.delivery.commonbiz.AppPagePath

object RouterDispatcher {

    /**
     * 跳轉
     * @param pageRouter String           跳转具体页面 arouter path
     * @param pageParams String           跳转页面需要的参数
     * @param isWithPop Boolean           是否需要将需要回退退出当前页面
     * @param callback NavigationCallback 跳转成功或者失败的回调
     */
    fun dispatchToOpenPage(
        pageRouter: String,
        pageParams: String,
        isWithPop: Boolean = false,
        callback: NavigationCallback? = null
    ) {
        // The string is parsed before dispatch; empty or malformed JSON yields an empty map, so
        // the page still opens, just without parameters.
        dispatchToOpenPage(pageRouter, getPageParamsMap(pageParams), isWithPop, callback)
    }

    /**
     * 跳轉
     * @param pageRouter String           跳转具体页面 arouter path
     * @param paramMap Map<String, String>    跳转页面需要的参数
     * @param isWithPop Boolean           是否需要将需要回退退出当前页面
     * @param callback NavigationCallback 跳转成功或者失败的回调
     */
    fun dispatchToOpenPage(
        pageRouter: String,
        paramMap: Map<String, String>,
        isWithPop: Boolean = false,
        callback: NavigationCallback? = null
    ) {
        try {
            // Only exact string equality with the two constants selects a special branch; every
            // other route, known or not, goes to ARouter.
            if (pageRouter == AppPagePath.COMMON_THIRD_APP) { //打开第三方APP
                openThirdApp(paramMap, isWithPop)
            } else if (pageRouter == AppPagePath.COMMON_MINI_PROGRAM) { //打开微信小程序
                openWechatMiniProgram(paramMap, isWithPop)
            } else { // 打开原生页面
                openLocalPage(pageRouter, paramMap, isWithPop, callback)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any exception thrown by a branch is logged and shown to the user as the upgrade
            // prompt instead of propagating to the caller.
            goToUpgradePage()
        }
    }

    /**
     * 打开微信小程序
     * @param paramMap      跳转页面需要的参数
     * @param isWithPop     是否需要将需要回退退出当前页面
     */
    fun openWechatMiniProgram(paramMap: Map<String, String>, isWithPop: Boolean): Boolean {
        // The top page is finished before the parameters are read, so it closes whether or not the
        // mini program opens.
        popTopPage(isWithPop)

        // 小程序ID
        val miniProgramId = paramMap["miniAppId"] ?: ""
        // 小程序页面地址
        val miniProgramPageRouter = paramMap["miniAppUrl"] ?: ""

        return openWechatMiniProgram(miniProgramId, miniProgramPageRouter)
    }

    /**
     * 打开微信小程序
     * @param miniProgramId             小程序ID
     * @param miniProgramPageRouter     小程序页面地址
     */
    fun openWechatMiniProgram(
        miniProgramId: String,
        miniProgramPageRouter: String
    ): Boolean {

        return false
    }

    /**
     * 打开第三方APP
     * @param paramMap      跳转页面需要的参数
     * @param isWithPop     是否需要将需要回退退出当前页面
     */
    private fun openThirdApp(paramMap: Map<String, String>, isWithPop: Boolean): Boolean {
        popTopPage(isWithPop)

        paramMap["android"]?.also { scheme ->
            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.contains("://")) {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is
                        // not an Activity.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        App.getInstance().startActivity(intent)
                        return true
                    } catch (ex: Exception) {
                        // A failed URI start is only logged; control falls through to the
                        // not-installed toast and false.
                        ex.printStackTrace()
                    }
                } else {
                    if (AppUtils.isAppInstalled(scheme)) {
                        val intent = IntentUtils.getLaunchAppIntent(scheme)
                        App.getInstance().startActivity(intent)
                        return true
                    }
                }
            }
        }
        // Reached on every failure path: no or empty "android" value, an uninstalled package, or a
        // failed URI start; the toast appears only when a "name" key is present.
        if (paramMap.containsKey("name")) {
            ToastUtils.showShort("未安装" + paramMap["name"])
        }
        return false
    }

    /**
     * 跳转本APP原生页面
     * @param pageRouter 目标原生页面的 arouter path
     * @param paramMap   页面的参数值
     * @param isWithPop     是否需要将需要回退退出当前页面
     * @param callback   页面的arouter 路由回调
     */
    private fun openLocalPage(
        pageRouter: String,
        paramMap: Map<String, String> = emptyMap(),
        isWithPop: Boolean = false,
        callback: NavigationCallback? = null
    ) {
        //关闭页面
        popTopPage(isWithPop)

        // Spaces are stripped from the path, so "/main /home" is built as "/main/home".
        val postcard = ARouter.getInstance().build(pageRouter.replace(" ", ""))

        // Every parameter is added as a String extra, so target pages must read them as strings.
        paramMap.forEach {
            postcard.withString(it.key, it.value)
        }

        // Navigation starts from the top activity; a caller-supplied callback replaces the default
        // one entirely, so then a lost route no longer shows the upgrade toast.
        postcard.navigation(App.getInstance().getTopActivity(), callback ?: object : NavigationCallback {

            override fun onArrival(postcard: Postcard?) {}

            override fun onInterrupt(postcard: Postcard?) {}

            override fun onFound(postcard: Postcard?) {}

            override fun onLost(postcard: Postcard?) {
                goToUpgradePage()
            }
        })
    }

    /**
     * 关闭当前页面
     * @param isWithPop     是否需要将需要回退退出当前页面
     */
    private fun popTopPage(isWithPop: Boolean) {
        if (isWithPop) {
            // With no top activity, nothing is finished.
            App.getInstance().getTopActivity()?.finish()
        }
    }

    /**
     * 提示升级应用
     */
    internal fun goToUpgradePage() {
        ToastUtils.showShort("请升级应用")
    }

    /**
     * 将页面参数转换成Map
     */
    fun getPageParamsMap(pageParams: String): HashMap<String, String> {
        val paramMap = HashMap<String, String>()
        try {
            if (pageParams.isNotEmpty()) {
                // LAZILY_PARSED_NUMBER keeps numbers as their JSON text, so 12 becomes "12" rather
                // than "12.0" as a Double would give.
                val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()
                val map = GsonUtils.fromJson(gson, pageParams, HashMap::class.java)
                if (map != null && map.size > 0) {
                    map.iterator().forEach {
                        // Keys and values are turned into strings through templates, e.g.
                        // {"id":12,"on":true} gives id="12" and on="true"; a JSON null value
                        // becomes "null".
                        paramMap["${it.key}"] = "${it.value}"
                    }
                }
            }
        } catch (ex: Exception) {
            // Parse errors are only logged; the map built so far, usually empty, is returned.
            ex.printStackTrace()
        }
        return paramMap
    }
}
