package com.telnevan.kotlin.home.model;

import android.app.Activity;

import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.listener.LoadObjectListener;

/**
 * Each call takes the calling Activity, a pay code and a listener for a String response.
 */
public class PayModel {

    public void weixinPay(Activity context, String payCode,
                          LoadObjectListener<BaseResponse<String>> loListener) {
    }

    public void aliPay(Activity context, String payCode,
                        LoadObjectListener<BaseResponse<String>> loListener) {
    }
}
