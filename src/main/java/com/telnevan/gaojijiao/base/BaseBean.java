/*
 * Serializable base for response beans: a success flag that defaults to false, codes, an id and
 * messages.
 */
package com.telnevan.gaojijiao.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public boolean success = false;
    public String code;
    public String id;
    public String message;
    public int    errCode;
    public String errMsg;
}
