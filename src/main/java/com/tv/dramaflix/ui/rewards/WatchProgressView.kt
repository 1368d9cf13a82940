/*
 * Draws a horizontal reward progress track from the tasks list: a grey base line, an orange
 * progress segment and one dot per task. All three share a scale that runs 6 past the largest
 * triggerCondition. Callers fill tasks directly, and each onDraw reads it again. On the first
 * draw, and whenever tasks no longer equals the snapshot in labelled, the view rebuilds its
 * children: an "EP n" label and a coin icon with "+reward" text for each task. Positioner
 * runnables posted with that task's dot x place these children.
 */
package com.tv.dramaflix.ui.rewards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.TaskConfig
import app.rewards.TextEpPositioner
import app.rewards.TopLayoutPositioner

class WatchProgressView(context: Context, attri: AttributeSet?) : FrameLayout(context, attri, 0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Used as the dot diameter; half of it stays free at each end so the end dots fit inside the
     * view.
     */
    private val trackPadding = resources.getDimension(R.dimen.x7dp)
    private val iconSize = resources.getDimension(R.dimen.x14dp).toInt()
    private val trackColor = Color.parseColor("#D9D9D9")
    private val progressColor = Color.parseColor("#FF6F32")
    private val rewardTextColor = Color.parseColor("#F8BC41")
    /**
     * Changes appear on the next onDraw; this class never calls invalidate itself.
     */
    val tasks : MutableList<TaskConfig> = mutableListOf()
    /**
     * Copy of tasks from the last label rebuild, compared by equality to decide whether the labels
     * must be recreated.
     */
    private var labelled: List<TaskConfig>? = null

    private val trackPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.x3dp)
    }

    private val dotPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
    }

    init {
        // A FrameLayout skips onDraw by default; this lets the track draw beneath the child
        // labels.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot radius is half the padding, so the track's ends fall on the centres of dots at
        // the scale's ends.
        val circleRadius = trackPadding / 2
        val lineStartX = circleRadius
        val lineEndX = width - circleRadius
        // 1. 绘制底轨道
        trackPaint.color = trackColor
        canvas.drawLine(
            lineStartX,
            height / 2f,
            lineEndX,
            height / 2f,
            trackPaint
        )

        // 2. 绘制进度条（基于触发条件最大的任务的进度）
        val latestTask = tasks.maxByOrNull { it.triggerCondition } ?: return
        // With no tasks only the track is drawn. The scale runs 6 past the largest trigger. For
        // example, trigger 30 with 18 completed gives 18 / 36 = 0.5.
        val progressRatio = latestTask.completeCount.toFloat() / (latestTask.triggerCondition + 6)
        // For example, with width 400 and trackPadding 14, a ratio of 0.5 ends at 200px, offset
        // by half a dot like the dots below.
        val progressEndX = progressRatio * (width - trackPadding) + circleRadius

        trackPaint.color = progressColor
        // Drawn over the base track with the same paint, now coloured for progress.
        canvas.drawLine(
            lineStartX,
            height / 2f,
            progressEndX,
            height / 2f,
            trackPaint
        )

        // Same denominator as progressRatio; maxBy cannot throw here because the empty case has
        // already returned.
        val maxTriggerCondition = tasks.maxBy { it.triggerCondition }.triggerCondition + 6
        // 3. 绘制任务节点（EP圆点）
        tasks.forEach { task ->
            // 3.1 设置圆点颜色
            dotPaint.color = if (task.completeStatus == 0) trackColor else progressColor

            // 3.2 计算节点X坐标（基于总EP数（最后一个EP线总长需要比节点值大6））
            val epPosition = task.triggerCondition.toFloat() / maxTriggerCondition
            // Example: with width 400, trackPadding 14 and a largest trigger of 30, a task at
            // trigger 15 sits at 15 / 36 ≈ 0.417 of 386px ≈ 161, plus 7, giving about 168px.
            val dotX = epPosition * (width - trackPadding) + circleRadius

            // 3.3 绘制圆点
            canvas.drawOval(
                dotX - circleRadius, // 居中圆点的x是底轨道x坐标
                height / 2 - circleRadius,
                circleRadius + dotX,
                circleRadius + height / 2,
                dotPaint
            )
        }

        // 3.4 绘制EP标签和奖励（仅在还没有子View或任务变了时创建）
        if (labelled != tasks) {
            // labelled holds a copy, so in-place edits to tasks still compare as a change at the
            // next draw.
            labelled = tasks.toList()
            // Old children are removed first, so each rebuild leaves exactly two children per
            // task.
            removeAllViews()
            val labelMaxTriggerCondition = tasks.maxBy { it.triggerCondition }.triggerCondition + 6
            tasks.forEach { task ->
                val dotX = task.triggerCondition.toFloat() / labelMaxTriggerCondition * (width - trackPadding) + circleRadius
                val startEpLabel = TextView(getContext()).apply {
                    text = "EP ${task.triggerCondition}"
                    setTextColor(Color.WHITE)
                    textSize = 12f
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
                // 添加到当前view
                addView(startEpLabel)
                // Positioned through a posted runnable, so it runs after the label has been added
                // and laid out.
                startEpLabel.post(TextEpPositioner(startEpLabel, dotX, this))
                val rightLabelLayout = LinearLayout(getContext()).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
                // 添加到当前view
                addView(rightLabelLayout)
                // Square icon, with the x14dp dimension on both sides.
                val iconParams = LayoutParams(iconSize, iconSize)
                val coinIcon = ImageView(getContext()).apply {
                    layoutParams = iconParams
                    setImageResource(R.drawable.ic_coin_small)
                }
                rightLabelLayout.addView(coinIcon)
                val rewardLabel = TextView(getContext()).apply {
                    text = "+${task.rewardCoin}"
                    setTextColor(rewardTextColor)
                    textSize = 12f
                    val linearLayoutParams = android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    linearLayoutParams.gravity = Gravity.CENTER_VERTICAL
                    linearLayoutParams.marginStart = resources.getDimension(R.dimen.x2dp).toInt()
                    layoutParams = linearLayoutParams
                }
                rightLabelLayout.addView(rewardLabel)
                // Like the EP label, the coin row is placed later by a posted runnable, using the
                // same dotX.
                rightLabelLayout.post(TopLayoutPositioner(rightLabelLayout, dotX))
            }
        }
    }
}
