/*
 * Shows FaceFragment over this activity, using the FaceConfigBean passed under the "data" extra
 * with its FaceType set to "1". The activity finishes once the fragment reports success. Without
 * that extra, onCreate shows nothing and the screen stays empty.
 */
package com.telnevan.kotlin.face

import android.content.res.Configuration
import android.os.Bundle

import me.yokeyword.fragmentation.SupportActivity

/**
 *  人脸识别页面
 */
class FaceActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getSerializableExtra("data") as FaceConfigBean?
        if (config != null) {
            config.FaceType = "1"
            FaceFragment.get(config, object:FaceFragment.FaceFragmentCallBack{
                override fun success() {
                    finish()
                }
            }, false).show(supportFragmentManager)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

}
