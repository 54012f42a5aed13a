/*
 * Declares a single flat Data payload as EmployeeInfoModel's BaseModel type argument. All eight
 * fields are non-null Strings, so counts such as vehNum stay text.
 */
package com.mitator.delivery.commonbiz.mvvm.model

/**
 *交付项目--人员任务用车信息
 */
class EmployeeInfoModel : BaseModel<EmployeeInfoModel.Data>() {

    data class Data(

        val taskComplete: String,
        //部门职位
        val deptPosition: String,
        //部门名称
        val deptName: String,
        //邮件地址
        val mail: String,
        //车辆数
        val vehNum: String,
        //手机号
        val mobile: String,
        //工号
        val id: String,
        //员工姓名
        val uname: String,
    )
}
