/*
 * Builder only stores its values; AnimManager reads them when startAnim runs. startAnim adds a
 * 20dp circle in the primary colour to the window's decor view, moves it with a 0-to-1
 * ValueAnimator, and removes it when the animation ends. The listener is told at start and at end.
 * A missing activity, start view or end point makes startAnim return without adding anything.
 */
package com.telnevan.kotlin.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telnevan.R

/**
 * Add-to-cart animation: a dot flies on a parabola from the centre of the start view to the end point
 * (window coordinates) over the activity's window, then disappears.
 */
class AnimManager private constructor(private val builder: Builder) {

    /**
     * The only value. animModule ignores its argument, so choosing a module does not change the
     * animation.
     */
    enum class AnimModule { BIG_CIRCLE }

    interface AnimListener {
        fun setAnimBegin(a: AnimManager?)
        fun setAnimEnd(a: AnimManager?)
    }

    class Builder {
        internal var activity: Activity? = null
        internal var startView: View? = null
        internal var endLocation: IntArray? = null
        /**
         * Default duration in milliseconds.
         */
        internal var time = 1000L
        internal var listener: AnimListener? = null

        fun with(activity: Activity) = apply { this.activity = activity }
        fun animModule(module: AnimModule) = this
        fun startView(view: View) = apply { startView = view }
        fun endView(location: IntArray?) = apply { endLocation = location }
        fun time(time: Long) = apply { this.time = time }
        fun listener(listener: AnimListener) = apply { this.listener = listener }
        fun build() = AnimManager(this)
    }

    fun startAnim() {
        val activity = builder.activity ?: return
        val start = builder.startView ?: return
        val end = builder.endLocation ?: return
        val root = activity.window.decorView as ViewGroup
        // 20dp in pixels; for example, density 3 gives 60 px.
        val size = (20 * activity.resources.displayMetrics.density).toInt()
        val dot = View(activity)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(activity.resources.getColor(R.color.colorPrimary))
        }
        root.addView(dot, FrameLayout.LayoutParams(size, size))
        val from = IntArray(2)
        start.getLocationInWindow(from)
        // Centres the dot on the start view. A 100 px wide view at x 40 with a 60 px dot gives sx
        // = 40 + 20 = 60.
        val sx = from[0] + (start.width - size) / 2f
        val sy = from[1] + (start.height - size) / 2f
        val ex = end[0].toFloat()
        val ey = end[1].toFloat()
        val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(builder.time)
        anim.addUpdateListener {
            val t = it.animatedValue as Float
            // x moves linearly with t and y with t², so the dot starts mostly sideways and falls
            // faster near the end. At t = 0.5 it is halfway across but only a quarter of the way
            // down.
            dot.x = sx + (ex - sx) * t
            dot.y = sy + (ey - sy) * t * t
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.setAnimBegin(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also runs after a cancel, so the dot is removed either way before
                // the listener hears of it.
                root.removeView(dot)
                builder.listener?.setAnimEnd(this@AnimManager)
            }
        })
        anim.start()
    }
}
