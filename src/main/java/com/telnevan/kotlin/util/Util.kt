package com.telnevan.kotlin.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object Util {
    /** Local path of a picked file; a content uri without a readable _data column is copied into the cache first. */
    fun getFilePath(context: Context, uri: Uri): String {
        if ("file" == uri.scheme) return uri.path!!
        val resolver = context.contentResolver
        resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val i = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (i >= 0 && it.moveToFirst() && !it.isNull(i) && File(it.getString(i)).canRead()) return it.getString(i)
        }
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "mp4"
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + "." + ext)
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }
}
