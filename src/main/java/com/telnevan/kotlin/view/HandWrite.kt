/*
 * A single Path holds every stroke. Touch down starts a new subpath, move and up extend it, and
 * each event triggers a redraw. onDraw paints the path with the black stroke paint over the view's
 * own background. save draws the same path onto a white bitmap of the view's size and compresses
 * it at quality 100. clear empties the path.
 */
package com.telnevan.kotlin.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.FileOutputStream

/** Signature pad: the finger's strokes are drawn in black; save() writes them on white to a file (PNG for ".png", else JPEG). */
class HandWrite(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        // 4dp thick; for example, 12 px at density 3.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true claims the whole gesture, so the move and up events keep arriving.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    fun save(path: String) {
        // At least 1×1, because before layout the width and height are 0 and createBitmap would
        // throw.
        val bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill makes the background white in both formats instead of transparent.
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(this.path, paint)
        // use closes the stream even if compress throws; an unwritable path throws from the
        // FileOutputStream constructor.
        FileOutputStream(path).use {
            bitmap.compress(if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
