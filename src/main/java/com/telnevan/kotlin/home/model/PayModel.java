/*
 * Routes a payment request through PayStandIn on the WeChat or Alipay channel and reports the
 * outcome to a LoadObjectListener. The two public methods differ only in the channel they pass to
 * the shared pay helper.
 */
package com.telnevan.kotlin.home.model;

import android.app.Activity;

import com.telnevan.gaojijiao.base.BaseResponse;
import com.telnevan.gaojijiao.listener.LoadObjectListener;

import billing.PayStandIn;

public class PayModel {

    public void weixinPay(Activity context, String payCode,
                          LoadObjectListener<BaseResponse<String>> loListener) {
        pay(context, PayStandIn.WECHAT, payCode, loListener);
    }

    public void aliPay(Activity context, String payCode,
                        LoadObjectListener<BaseResponse<String>> loListener) {
        pay(context, PayStandIn.ALIPAY, payCode, loListener);
    }

    /** Hands the pay code to the payment app; paid → onSuccess(success true), otherwise onFail(null, message). */
    private void pay(Activity context, String channel, String payCode, LoadObjectListener<BaseResponse<String>> loListener) {
        PayStandIn.pay(context, channel, payCode, (paid, message) -> {
            BaseResponse<String> response = new BaseResponse<>();
            response.success = paid;
            response.message = message;
            // The response data is the pay code that was sent, not anything returned by the
            // payment call.
            response.data = payCode;
            // On failure only the message reaches the listener; the built response is used just on
            // the success path.
            if (paid) loListener.onSuccess(response);
            else loListener.onFail(null, message);
        });
    }
}
