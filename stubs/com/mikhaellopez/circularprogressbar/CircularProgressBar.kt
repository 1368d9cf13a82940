// Stand-in for com.mikhaellopez:circularprogressbar (CircularProgressBar): a ring that fills with progress 0..100.
package com.mikhaellopez.circularprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * context.resources.displayMetrics.density
        color = Color.parseColor("#FFC940")
    }
    private val oval = RectF()
    private var animator: ValueAnimator? = null

    var progressMax: Float = 100f

    /** Called on every progress change with the new value. */
    var onProgressChangeListener: ((Float) -> Unit)? = null

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, progressMax)
            onProgressChangeListener?.invoke(field)
            invalidate()
        }

    /** Animates from the current progress to [progress] over [duration] ms (linear). */
    fun setProgressWithAnimation(progress: Float, duration: Long? = null) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.progress, progress).apply {
            this.duration = duration ?: 1500L
            interpolator = LinearInterpolator()
            addUpdateListener { this@CircularProgressBar.progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, -90f, 360f * progress / progressMax, false, paint)
    }
}
