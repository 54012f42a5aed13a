package com.mitator.delivery.commonbiz

/*登录状态委托 用于隔离LoginActivity层 */
interface LoginDelegate
