package com.telnevan.gaojijiao.base;

import java.io.Serializable;

/**
 * Server envelope {"success":bool,"message":str,"data":T,"code":str}. fastjson and Gson fill the
 * fields by name; JsonConvert copies "code" into statusCode.
 */
public class BaseResponse<T> implements Serializable {

    public boolean success;
    public String message;
    public T data;
    public String statusCode;

    public BaseResponse() {
    }
}
