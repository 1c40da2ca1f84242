/*
 * Draws a temperature bar that fills the whole view: a light rounded background, a column from the
 * bottom whose height maps -20..50 onto the measured height and whose colour switches at 0
 * degrees, a zero marker line, ticks with labels, and the current value above the column.
 * onMeasure caches the size for onDraw, and setTemperature clamps the value and triggers a redraw.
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

public class VerticalProgressBar extends View {
    public int viewWidth, viewHeight;
    public int temperature = 0; // 当前温度
    /**
     * fillPaint gets no colour here; onDraw sets it on every frame from the sign of the
     * temperature.
     */
    public final Paint fillPaint, tickPaint, markerPaint, tubePaint;

    public final float cornerRadius = 15f;
    public final float edgePadding = 4f;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 画笔：液柱
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // 画笔：刻度
        tickPaint = new Paint();
        tickPaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(2);
        tickPaint.setAntiAlias(true);

        // 画笔：零度指示标记
        markerPaint = new Paint();
        markerPaint.setColor(Color.parseColor("#2196F3"));
        markerPaint.setStrokeWidth(3);
        markerPaint.setAntiAlias(true);

        // 画笔：温度管背景
        tubePaint = new Paint();
        tubePaint.setColor(Color.parseColor("#EEEEEE"));
        tubePaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制温度管背景
        canvas.drawRoundRect(new RectF(edgePadding / 2, edgePadding / 2, viewWidth - edgePadding / 2, viewHeight - edgePadding / 2), cornerRadius, cornerRadius, tubePaint);

        // 动态计算液柱高度
        float fillHeight = (temperature + 20) * viewHeight / 70f; // 适应 -20°C 到 50°C
        // Float division: at 0 degrees and height 700 the column is 200 tall and its top is at
        // 500.
        float fillTop = viewHeight - fillHeight;

        // 根据温度设置颜色
        if (temperature < 0) {
            // Below 0 uses font_tint, while 0 and above uses selected_color.
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.font_tint));
        } else {
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.selected_color));
        }

        // **使用 Path 绘制统一圆角**
        Path path = new Path();
        // The column is inset by edgePadding on the left, right and bottom, and its top is held at
        // edgePadding so a full 50 degree column stays inside the background.
        RectF fillRect = new RectF(edgePadding, Math.max(fillTop, edgePadding), viewWidth - edgePadding, viewHeight - edgePadding);
        // Corners are rounded only when the column is taller than the 15 px radius.
        if (fillHeight > cornerRadius) {
            path.addRoundRect(fillRect, cornerRadius, cornerRadius, Path.Direction.CW); // 绘制统一圆角
        } else {
            path.addRect(fillRect, Path.Direction.CW);
        }
        canvas.drawPath(path, fillPaint);

        // 绘制 0°C 标记线
        float marker0Y = viewHeight - (20 * viewHeight / 70f);
        canvas.drawLine(viewWidth * 0.7f, marker0Y, viewWidth * 0.9f, marker0Y, markerPaint);
        // Drawn with tickPaint, which keeps the default text size; the baseline sits 15 px below
        // the marker.
        canvas.drawText("0°C", viewWidth * 0.5f, marker0Y + 15, tickPaint);

        // 绘制刻度
        float tickX = viewWidth + 10;
        // Ticks start at x = viewWidth + 10 and repeat every 5 degrees from -20 to 50.
        for (int i = -20; i <= 50; i += 5) {
            float y = viewHeight - (i + 20) * viewHeight / 70f; // 适应 -20°C 到 50°C
            // Multiples of 10 get a 25 px tick and the rest 15 px; in Java -15 % 10 is -5, so
            // negative odd fives stay minor.
            float tickLength = (i % 10 == 0) ? 25 : 15; // 整10°C主刻度
            canvas.drawLine(tickX, y, tickX + tickLength, y, tickPaint);
            // 0 is skipped because the marker line already carries a 0°C label.
            if (i % 10 == 0 && i != 0) {
                canvas.drawText(i + "°C", tickX + tickLength + 10, y + 5, tickPaint);
            }
        }

        // 显示当前温度
        canvas.drawText(temperature + "°C", viewWidth * 0.5f, fillTop - 20, tickPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    // 设置当前温度
    public void setTemperature(int temp) {
        this.temperature = Math.min(Math.max(temp, -20), 50); // 限制温度范围 -20°C 到 50°C
        invalidate(); // 刷新视图
    }

    // 获取当前温度
    public int getTemperature() {
        return temperature;
    }
}
