/*
 * Draws a vertical thermometer: a narrow white tube centred in the view, a coloured column rising
 * from the bottom in proportion to the temperature, tick marks every 5 degrees on both sides, and
 * number labels that alternate sides every 10 degrees. The scale runs from -20 at the bottom edge
 * to 50 at the top, spread over the measured height. onMeasure caches the size in viewWidth and
 * viewHeight, which onDraw reads, and setTemperature clamps the value into the scale and requests
 * a redraw.
 */
package com.velmelin.znswwdj.splash.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velmelin.znswwdj.R;

public class ThermometerProgressBar extends View {
    /**
     * The left side shows -10, 10, 30 and 50 and the right side shows -20, 0, 20 and 40, so each
     * side has one label every 20 degrees.
     */
    public static final int[] LEFT_LABEL_TEMPS = {-10, 10, 30, 50};
    public static final int[] RIGHT_LABEL_TEMPS = {-20, 0, 20, 40};
    public int viewWidth;
    public int viewHeight;
    public int temperature = 0;

    /**
     * Both are raw pixels, not dp; half of edgePadding sets the tube's top and bottom inset and
     * the border's extra width on each side.
     */
    public final float cornerRadius = 15f;
    public final float edgePadding = 4f;

    public final Paint fillPaint;
    public final Paint backgroundPaint;
    public final Paint borderPaint;
    public final Paint tickPaint;
    public final Paint labelPaint;

    public ThermometerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.font_tint));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(2);
        tickPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(24);
        labelPaint.setAntiAlias(true);
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float tubeWidth = dpToPx(6f);
        // viewWidth / 2 is integer division, so an odd width of 101 centres the tube on x 50.
        float tubeLeft = (viewWidth / 2) - tubeWidth / 2;
        float tubeRight = (viewWidth / 2) + tubeWidth / 2;
        float tubeTop = edgePadding / 2;
        float tubeBottom = viewHeight - edgePadding / 2;

        RectF tubeBackground = new RectF(tubeLeft, tubeTop, tubeRight, tubeBottom);
        canvas.drawRoundRect(tubeBackground, cornerRadius, cornerRadius, backgroundPaint);

        float borderLeft = (viewWidth / 2) - tubeWidth / 2 - edgePadding / 2;
        float borderRight = (viewWidth / 2) + tubeWidth / 2 + edgePadding / 2;
        RectF tubeBorder = new RectF(borderLeft, tubeTop, borderRight, tubeBottom);
        canvas.drawRoundRect(tubeBorder, cornerRadius, cornerRadius, borderPaint);

        // 动态计算液柱高度
        float fillHeight = (temperature - -20) * viewHeight / 70;
        // fillHeight above is computed in integer arithmetic before it becomes a float: at 15
        // degrees and height 700, (15 + 20) * 700 / 70 gives 350, so the column top is at 350. At
        // 50 degrees the top would be 0, so it is held at edgePadding to stay inside the tube.
        float fillTop = viewHeight - fillHeight;
        fillTop = Math.max(fillTop, edgePadding);

        RectF fillRect = new RectF(tubeLeft, fillTop, tubeRight, viewHeight - edgePadding);

        // **使用 Path 绘制统一圆角**
        Path path = new Path();
        // Corners are rounded only once the column is taller than the 15 px corner radius; a
        // shorter column is drawn as a plain rectangle.
        if (fillHeight > cornerRadius) {
            path.addRoundRect(fillRect, cornerRadius, cornerRadius, Path.Direction.CW); // 绘制统一圆角
        } else {
            path.addRect(fillRect, Path.Direction.CW);
        }
        canvas.drawPath(path, fillPaint);

        // 绘制刻度
        float tickLength = dpToPx(6f);  // 左右两边刻度的长度
        // Ticks start 8 dp outside each side of the tube and extend 6 dp outward.
        float leftTickX = (viewWidth / 2) - tubeWidth / 2 - dpToPx(8f); // 左边刻度的起点
        float rightTickX = (viewWidth / 2) + tubeWidth / 2 + dpToPx(8f); // 右边刻度的起点
        // Fifteen ticks, from -20 to 50, placed with float division, so at 0 degrees and height
        // 700 the tick sits at 700 - 200 = 500.
        for (int i = -20; i <= 50; i += 5) {
            float y = viewHeight - (i + 20) * viewHeight / 70f;  // 每 5℃ 绘制一次刻度
            canvas.drawLine(leftTickX - tickLength, y, leftTickX, y, tickPaint);  // 左侧刻度线
            canvas.drawLine(rightTickX, y, rightTickX + tickLength, y, tickPaint); // 右侧刻度线
        }


        for (int temp : LEFT_LABEL_TEMPS) {
            float tickY = viewHeight - (temp + 20) * viewHeight / 70f;
            String labelText = String.valueOf(temp);

            // 调整 labelY 以确保标签在正常范围内
            float labelY = Math.min(Math.max(tickY, labelPaint.getTextSize()), viewHeight - labelPaint.getTextSize() / 2);

            // labelY above is clamped between one text size from the top and half a text size from
            // the bottom, so with text size 24 and height 700 the 50 label moves from 0 down to
            // 24. The baseline is pushed a third of the text size lower to roughly centre the
            // digits on the tick, and x is 15 dp left of the tick start minus half the text width.
            canvas.drawText(labelText, leftTickX - dpToPx(12f) - dpToPx(3f) - labelPaint.measureText(labelText) / 2, labelY + labelPaint.getTextSize() / 3, labelPaint);
        }

// 绘制右侧标签数字
        for (int temp : RIGHT_LABEL_TEMPS) {
            // Right labels use the same clamping, and each also gets a 12 dp line at its clamped
            // y, so at -20 with height 700 both the line and the label sit at 688 instead of on
            // the bottom edge.
            float tickY = viewHeight - (temp + 20) * viewHeight / 70f;
            String labelText = String.valueOf(temp);

            // 调整 labelY 以确保标签在正常范围内
            float labelY = Math.min(Math.max(tickY, labelPaint.getTextSize()), viewHeight - labelPaint.getTextSize() / 2);

            // 绘制刻度线
            canvas.drawLine(rightTickX, labelY, rightTickX + dpToPx(12f), labelY, tickPaint);

            // 绘制数字
            canvas.drawText(labelText, rightTickX + dpToPx(12f) + dpToPx(3f) + labelPaint.measureText(labelText) / 2, labelY + labelPaint.getTextSize() / 3, labelPaint);
        }

        String tempText = "";
        canvas.drawText(tempText, viewWidth / 2 - labelPaint.measureText(tempText) / 2, labelPaint.getTextSize(), labelPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw reads only these cached values, not getWidth or getHeight, so they must be
        // refreshed on every measure pass.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setTemperature(int temp) {
        // Out-of-range input is clamped, so 60 becomes 50 and -30 becomes -20; invalidate
        // schedules onDraw with the new value.
        this.temperature = Math.min(Math.max(temp, -20), 50);
        invalidate();
    }

    public int getTemperature() {
        return temperature;
    }
}
