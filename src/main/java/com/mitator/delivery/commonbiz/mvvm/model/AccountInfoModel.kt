package com.mitator.delivery.commonbiz.mvvm.model

/**
 * Data holds the account profile fields; every field is a non-null String.
 */
class AccountInfoModel : BaseModel<AccountInfoModel.Data>() {
    data class Data(
        val deptName: String,//所属部门
        val deptPosition: String,//职位
        val address: String,//工作地址
        val mail: String,//邮箱
        val sex: String,//性别:男/女
        val mobile: String,//手机号
        val id: String,//id
        val uname: String//姓名

    )


}
