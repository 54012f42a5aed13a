/*
 * Models the common {code, msg, data} response envelope. Success means the code equals 200, and
 * isSuccessAndDataNotNull also requires a payload. There are no setters, so this class only reads
 * the fields.
 */
package com.mitator.delivery.commonbiz.mvvm.model;

/**
 * 接口返回数据的统一外层结构 {code, msg, data}
 */
public class BaseModel<T> {
    /** 与后台约定的成功code */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    /**
     * Callers use this check before dereferencing getData() with !!.
     */
    public boolean isSuccessAndDataNotNull() {
        return isSuccess() && data != null;
    }
}
