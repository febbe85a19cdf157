/*
 * Shared error handler for the letter upload: hides the loading dialog and shows the failure
 * message in a toast.
 */
package com.telnevan.kotlin.face

import com.telnevan.gaojijiao.utils.DialogUtils
import com.telnevan.gaojijiao.utils.ToastUtils

import rx.functions.Action1

internal object UploadImgErrorAction : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        DialogUtils.disMissLoadingDialog()
        ToastUtils.showToast("上传签名失败，" + throwable.message)
    }

}
