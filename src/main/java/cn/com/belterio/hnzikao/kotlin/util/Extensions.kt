/*
 * Extensions on Context: one reads the app's version code, falling back to 0 when the package
 * lookup throws; the other colors a string from a start index to its end.
 */
package cn.com.belterio.hnzikao.kotlin.util

import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.telnevan.R

fun Context.getVersionCode(): Int {
    try {
        return packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace();
        return 0
    }
}

fun Context.spanString4length(text: String, start: Int, color: Int = this.resources.getColor(R.color.text_red)): SpannableString {
    val span = SpannableString(text)
    // The span always runs to the text's end; for example, "abcde" with start 2 colors "cde", and
    // the exclusive flags keep text later inserted at either edge uncolored.
    span.setSpan(ForegroundColorSpan(color), start, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
