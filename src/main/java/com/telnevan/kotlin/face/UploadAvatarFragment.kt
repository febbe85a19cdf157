/*
 * Shows a dialog with a web page, a checkbox and a go button, and opens an image picker once the
 * checkbox is ticked. The picked image's path goes to callback, and then the dialog closes. Set
 * alterURL, isCard and callback before the dialog's view is created, because onViewCreated reads
 * alterURL to load the page and the picker is chosen from isCard. toPic hands this fragment to
 * PictureSelectorUtils. onActivityResult then handles a result that arrives under
 * PictureConfig.CHOOSE_REQUEST. onStart sizes the dialog window from the activity's display
 * metrics.
 */
package com.telnevan.kotlin.face

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox

import com.telnevan.R
import com.telnevan.gaojijiao.utils.PictureSelectorUtils
import com.telnevan.gaojijiao.utils.ToastUtils
import com.telnevan.gaojijiao.utils.Urls
import com.luck.picture.lib.LocalMedia
import com.luck.picture.lib.config.PictureConfig

class UploadAvatarFragment : DialogFragment() {

    /**
     * Read once in onViewCreated to build the page URL, so a change after the view exists does not
     * reload the page.
     */
    var alterURL: String? = null

    /**
     * When true, toPic opens the ID-card picker instead of the general one.
     */
    var isCard: Boolean = false

    /**
     * Gets the first selected path; if null, a successful pick still dismisses the dialog but
     * delivers nothing.
     */
    var callback: UploadAvatarFragmentCallBack? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the window size is set in onStart rather than by the
        // layout root.
        return inflater.inflate(R.layout.dialog_upload_avatar, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true for the back key consumes it, so back never closes the dialog,
        // while outside touches still cancel it.
        dialog.setOnKeyListener { dialog, keyCode, event -> KeyEvent.KEYCODE_BACK == keyCode }

        dialog.setCanceledOnTouchOutside(true)

        dialog.setCancelable(true)


        // The button has no effect until the checkbox is ticked; the gray background only signals
        // this.
        this.view!!.findViewById<Button>(R.id.btn_go).setOnClickListener {
            val box = this.view!!.findViewById<CheckBox>(R.id.checkbox)
            if (box.isChecked) {
                toPic()
            }
        }

        // Until the first toggle, the button keeps whatever background the layout gives it.
        this.view!!.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked){
                this.view!!.findViewById<Button>(R.id.btn_go).background = context?.getDrawable(R.drawable.bg_bt_raise_color)
                this.view!!.findViewById<Button>(R.id.btn_go).invalidate()
            }else{
                this.view!!.findViewById<Button>(R.id.btn_go).background = context?.getDrawable(R.drawable.bg_bt_raise_gray)
                this.view!!.findViewById<Button>(R.id.btn_go).invalidate()
            }

        }
        // The page gets JavaScript, a single-column layout and no zoom.
        val mSettings = this.view!!.findViewById<WebView>(R.id.webview).settings
        mSettings!!.defaultTextEncodingName = "UTF-8"
        mSettings.javaScriptEnabled = true
        mSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mSettings.builtInZoomControls = false
        mSettings.setSupportZoom(false)
        this.view!!.findViewById<WebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT) // 设置背景色
        this.view!!.findViewById<WebView>(R.id.webview).loadUrl(Urls.getBaseUrlPathNoToken(alterURL))
    }

    override fun onStart() {
        super.onStart()

        // The dialog and its window exist by onStart, which these assertions rely on.
        val dw = dialog!!.window!!
        dw.setBackgroundDrawableResource(R.color.transparent)
        val dm = DisplayMetrics()

        // Without an activity, dm keeps zero metrics, which makes the window zero wide and zero
        // high.
        if (activity != null && activity!!.windowManager != null) {
            val display = activity!!.windowManager.defaultDisplay
            display?.getMetrics(dm)
        }

        val params = dw.attributes

        params.gravity = Gravity.CENTER
        // These are 88% of the width and 64% of the height, truncated: 1080 px gives 950, and 1920
        // px gives 1228.
        params.width = (4.4 * dm.widthPixels / 5).toInt()
        params.height = (3.2 * dm.heightPixels / 5).toInt()

        // Assigning the attributes back is what applies the new gravity and size to the window.
        dw.attributes = params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only the picker's request is handled; other results are ignored.
                PictureConfig.CHOOSE_REQUEST -> {
                    // Assumes data is present on RESULT_OK; the cast to List<LocalMedia> is
                    // unchecked.
                    val list = data!!.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION) as List<LocalMedia>
                    var path: String?=null
                    // Only the first item is used; an empty list leaves path null and leads to the
                    // toast.
                    if (list != null&&list.isNotEmpty()) {//单选只取一个
                        path=list[0].path
                    }
                    if (path!=null){
                        callback?.getPhoto(path)
                        dismiss()
                    }else{
                        // The dialog stays open after a failure, so the user can pick again.
                        ToastUtils.showToast("照片获取失败")
                    }
                }
            }
        }
    }


    /**
     * Passes this fragment so that the picker's result returns to onActivityResult here.
     */
    fun toPic() {
        if (isCard) {
            PictureSelectorUtils.toIDCardPic(this)
        } else {
            PictureSelectorUtils.toPic(this)
        }
    }


    /**
     * The host implements this to receive the local path of the chosen image.
     */
    interface UploadAvatarFragmentCallBack {
        fun getPhoto(path: String)
    }
}
