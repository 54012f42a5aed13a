package com.mitator.delivery.commonbiz.launchprovider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 模块间跳转使用接口
 */
interface LaunchProvider : IProvider {
}
