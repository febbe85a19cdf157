/*
 * Hosts an OrderFragment in an empty layout, built from the OrderInfo sent as the "data" extra;
 * the cast throws if that extra is missing or has another type.
 */
package com.telnevan.kotlin.home

import android.os.Bundle

import com.telnevan.R
import com.telnevan.gaojijiao.base.BaseActivity
import com.telnevan.kotlin.home.model.OrderInfo

class OrderActivity :BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_empty)
        var data = intent.getSerializableExtra("data") as OrderInfo;
        loadRootFragment(R.id.framelayout_empty,OrderFragment(data))
    }
}
