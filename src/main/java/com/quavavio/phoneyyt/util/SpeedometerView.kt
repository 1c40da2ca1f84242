/*
 * Draws a 270-degree dial with a progress arc and needle for a value between 0 and 100, animating
 * the needle toward each new target. onSizeChanged computes the center, radius and dialRect, and
 * onDraw reads them on every frame. animateToSpeed drives a ValueAnimator that updates
 * currentSpeed and redraws the view. valueToFraction maps each value onto the dial through
 * equal-width segments between the steps.
 */
package com.quavavio.phoneyyt.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.cos
import kotlin.math.sin

/**
 * 自定义仪表盘视图
 */
class SpeedometerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 颜色主题
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The radius in onSizeChanged subtracts this width, so changing it also changes the size
        // of the dial.
        strokeWidth = 50f
        color = Color.WHITE
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 50f
        color = Color.parseColor("#4285F4") // 谷歌蓝
    }

    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = 6f
        color = Color.parseColor("#4285F4") // 谷歌蓝
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK // 使用黑色
        textSize = 28f
        textAlign = Paint.Align.CENTER
    }

    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK // 使用黑色
        textSize = 42f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    // 仪表盘参数
    private val startAngle = 135f // 从左下角开始
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135° is lower-left and the sweep ends at 45°,
     * lower-right.
     */
    private val sweepAngle = 270f // 总共270度

    // 自定义对数分段定义
    private val speedSteps = listOf(
        0f,    // 初始值
        5f,
        10f,
        50f,
        100f   // 最大值
    )
    /**
     * The steps must be in ascending order, because the first and last entries serve as the clamp
     * bounds everywhere.
     */
    private val minSpeed = speedSteps.first() // 最小值
    private val maxSpeed = speedSteps.last() // 最大值

    // 画布相关
    private lateinit var dialRect: RectF
    private var centerX = 0f
    private var centerY = 0f
    private var dialRadius = 0f

    // 当前值和目标值（用于动画）
    private var currentSpeed = minSpeed
    private var targetSpeed: Float = minSpeed

    // 动画控制
    private val valueAnimator = ValueAnimator().apply {
        interpolator = AccelerateDecelerateInterpolator()

        // The value is cast to Float because animateToSpeed only ever sets float values.
        addUpdateListener { animation ->
            currentSpeed = animation.animatedValue as Float
            invalidate()
        }
    }

    /**
     * 将速度值转换为仪表盘上的角度比例(0-1)
     * 使用自定义的线性映射函数
     */
    private fun valueToFraction(value: Float): Float {
        // 确保值在范围内
        val clampedValue = value.coerceIn(minSpeed, maxSpeed)

        // 找到所在的区间
        for (i in 0 until speedSteps.size - 1) {
            val segmentStart = speedSteps[i]
            val segmentEnd = speedSteps[i + 1]

            // Both ends are inclusive, so a boundary value such as 5 matches the earlier segment
            // at fraction 1, giving 0.25, the same as the start of the next one.
            if (clampedValue >= segmentStart && clampedValue <= segmentEnd) {
                // 计算在当前区间内的比例
                val segmentFraction = (clampedValue - segmentStart) / (segmentEnd - segmentStart)

                // 在当前区间之前的所有区间的百分比总和
                val prevSegmentsFraction = i.toFloat() / (speedSteps.size - 1)

                // 当前区间内占仪表盘的百分比 (每个区间均等)
                val currentSegmentFraction = 1f / (speedSteps.size - 1)

                // Example: with 4 segments of 0.25 each, 30 falls in 10..50, giving 0.5 + (20/40)
                // × 0.25 = 0.625, or a 168.75° sweep.
                return prevSegmentsFraction + segmentFraction * currentSegmentFraction
            }
        }

        // Reached only when no segment contains the value, which the clamp above prevents for
        // ordinary numbers.
        return 0f // 默认返回最小值
    }

    /**
     * 设置目标值并启动动画
     */
    fun animateToSpeed(speed: Float) {
        // Out-of-range requests are clamped, so 150 animates to 100.
        targetSpeed = speed.coerceIn(minSpeed, maxSpeed)

        // 取消现有动画
        valueAnimator.cancel()

        // 启动新动画
        valueAnimator.setFloatValues(currentSpeed, targetSpeed)
        // Starting from currentSpeed rather than the old target lets an interrupted animation
        // continue from where the needle is drawn, without a jump.
        valueAnimator.duration = 800
        valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops update callbacks from invalidating a view that is no longer attached.
        valueAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景仪表盘
        canvas.drawArc(dialRect, startAngle, sweepAngle, false, backgroundPaint)

        // 绘制进度弧
        val fraction = valueToFraction(currentSpeed)
        val progressSweep = fraction * sweepAngle
        canvas.drawArc(dialRect, startAngle, progressSweep, false, progressPaint)

        // 绘制指针
        val needleAngle = startAngle + valueToFraction(currentSpeed) * sweepAngle
        // The needle reaches three quarters of the radius, so it stays inside the arc stroke.
        val needleLength = dialRadius * 0.75f


        val needleRadians = Math.toRadians(needleAngle.toDouble())
        // sin and cos use the same clockwise, y-down convention as drawArc, so the needle tip
        // lands on the end of the progress arc.
        val needleEndX = centerX + needleLength * cos(needleRadians).toFloat()
        val needleEndY = centerY + needleLength * sin(needleRadians).toFloat()

        canvas.drawLine(centerX, centerY, needleEndX, needleEndY, needlePaint)
        canvas.drawCircle(centerX, centerY, 10f, needlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 提供一些边距
        val availSize = minOf(w, h) * 0.85f

        // 中心点
        centerX = w / 2f
        centerY = h / 2f

        // 仪表盘半径和矩形
        dialRadius = availSize / 2f - backgroundPaint.strokeWidth
        // Example: for 400×600, availSize is 340 and the radius is 170 − 50 = 120, which keeps the
        // half-stroke inside the margin. dialRect is lateinit, so onDraw depends on this running
        // first.
        dialRect = RectF(
            centerX - dialRadius,
            centerY - dialRadius,
            centerX + dialRadius,
            centerY + dialRadius
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
