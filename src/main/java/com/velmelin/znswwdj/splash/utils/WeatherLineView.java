/*
 * Draws one column of a weather line chart: a low and a high temperature point at the horizontal
 * centre, each labelled with its value and a degree sign, plus line segments that run from the
 * centre to the left and right edges toward neighbouring values. The constructor reads sizes and
 * colours from XML attributes and builds the paints. onMeasure sizes the view through
 * measureDimension. onDraw places every value vertically through valueToHeight. The temperature
 * arrays and minValue and maxValue are public fields, and onDraw and valueToHeight read them on
 * every pass.
 */
package com.velmelin.znswwdj.splash.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velmelin.znswwdj.R;

/**
 * 天气折线图
 */
public class WeatherLineView extends View {

    public final TextPaint textPaint;
    public int textSize = 16;
    public int textColor = Color.BLACK;
    /**
     * Read once, right after the text size is set. measureDimension, valueToHeight and onDraw all
     * take a label's height from it as bottom minus top.
     */
    public final Paint.FontMetrics fontMetrics;

    public final Paint highPointPaint;
    public final Paint highLinePaint;
    public final Paint lowPointPaint;
    public final Paint lowLinePaint;

    public int lineWidth = 1;
    public int pointRadius = 5;
    public int margin = 5;

    /**
     * Index 1 holds the value drawn at the centre of the column. Indexes 0 and 2 are the
     * neighbours that the edge segments reach toward.
     */
    public int[] lowTemps;
    public int[] highTemps;

    /**
     * One scale shared by both arrays. The scale is linear, so a value below minValue gives a
     * negative height and is drawn below the baseline.
     */
    public int minValue;
    public int maxValue;

    /**
     * onDraw copies these onto the two line paints on every draw. The point paints keep the
     * colours set in the constructor.
     */
    public int dayLineColor = Color.parseColor("#FF5454");
    public int nightLineColor = Color.parseColor("#4B9DF2");

    public WeatherLineView(Context context) {
        this(context, null);
    }

    public WeatherLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute dimensions arrive in pixels. The fallbacks convert the dp defaults above, so
        // with display density 2 the text size defaults to 32 px. Each cast to int truncates.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.secondAttrs, defStyleAttr, 0);
        textSize = (int) a.getDimension(R.styleable.secondAttrs_lineTextSize, dpToPx(context, textSize));
        textColor = a.getColor(R.styleable.secondAttrs_lineTextColor, Color.parseColor("#b07b5c"));
        lineWidth = (int) a.getDimension(R.styleable.secondAttrs_lineStrokeWidth, dpToPx(context, lineWidth));
        pointRadius = (int) a.getDimension(R.styleable.secondAttrs_linePointRadius, dpToPx(context, pointRadius));
        margin = (int) a.getDimension(R.styleable.secondAttrs_lineTextMargin, dpToPx(context, margin));
        // Must come after the last read from the array.
        a.recycle();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        fontMetrics = textPaint.getFontMetrics();

        highPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highPointPaint.setStyle(Paint.Style.FILL);
        highPointPaint.setColor(Color.parseColor("#FF5454"));

        highLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highLinePaint.setStyle(Paint.Style.STROKE);
        highLinePaint.setStrokeWidth(lineWidth);
        highLinePaint.setColor(Color.parseColor("#FF5454"));

        lowPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowPointPaint.setStyle(Paint.Style.FILL);
        lowPointPaint.setColor(Color.parseColor("#4B9DF2"));

        lowLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowLinePaint.setStyle(Paint.Style.STROKE);
        lowLinePaint.setStrokeWidth(lineWidth);
        lowLinePaint.setColor(Color.parseColor("#4B9DF2"));
    }

    /**
     * With EXACTLY the spec size is returned unchanged. Otherwise requestDimension 0 asks for a
     * width of 100 dp plus horizontal padding, and any other value asks for a height. The height
     * is 80 dp plus two label heights and two margins plus vertical padding. For example, at
     * density 2 with a 40 px label and a 10 px margin that is 160 + 80 + 20 = 260 px before
     * padding. AT_MOST caps this at the spec size, and UNSPECIFIED takes it as is.
     */
    public final int measureDimension(int specMode, int specSize, int requestDimension) {
        int itemSize = 0;
        if (specMode != MeasureSpec.EXACTLY) {
            if (requestDimension == 0) {
                itemSize = dpToPx(getContext(), 100);
                itemSize += getPaddingLeft();
                itemSize += getPaddingRight();
            } else {
                itemSize = (int) (fontMetrics.bottom - fontMetrics.top);
                itemSize = dpToPx(getContext(), 80) + (itemSize * 2) + margin * 2;
                itemSize += getPaddingTop();
                itemSize += getPaddingBottom();
            }
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(itemSize, specSize);
            } else {
                specSize = itemSize;
            }
        }
        return specSize;
    }

    /**
     * 数值进行高度转换
     */
    public final int valueToHeight(int value) {
        int range = Math.max(1, maxValue - minValue);
        int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // This local shadows the field. It is the chart height left after reserving one label and
        // one margin above the points and one of each below them.
        int margin = getHeight() - textHeight * 2 - this.margin * 2;
        // Equal minValue and maxValue count as a range of 1, so every value sits at 0. Example:
        // height 200, text height 20 and margin 5 leave 150 px, so with range 10..30 a value of 20
        // sits 10 * 150 / 20 = 75 px up.
        return (value - minValue) * margin / range;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until both arrays are set. Both arrays need at least three entries.
        if (lowTemps == null || highTemps == null) {
            return;
        }

        int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // Applied on every draw so that later changes to the public colour fields show on the next
        // invalidate.
        highLinePaint.setColor(dayLineColor);
        lowLinePaint.setColor(nightLineColor);

        // The baseline where minValue sits. It leaves one label and one margin under the lowest
        // point for the low label.
        int offsetY = getHeight() - textHeight - this.margin;
        int lowPointCenterY = offsetY - valueToHeight(lowTemps[1]);
        canvas.drawCircle(getWidth() / 2, lowPointCenterY, pointRadius, lowPointPaint);
        String lowText = lowTemps[1] + "°";
        float lowTextWidth = textPaint.measureText(lowText);
        int lowTextCenterX = (int) (canvas.getWidth() / 2 - lowTextWidth / 2);
        // fontMetrics.top is negative, so subtracting it puts the top of the text at the point
        // centre. Adding the margin then drops the low label below its point.
        int lowTextCenterY = (int) (lowPointCenterY - fontMetrics.top);
        canvas.drawText(lowText, lowTextCenterX, lowTextCenterY + this.margin, textPaint);
        // Integer.MIN_VALUE means no neighbour and no segment on that side. Index 0 joins from the
        // left edge and index 2 runs to the right edge.
        if (lowTemps[0] != Integer.MIN_VALUE) {
            int lineStartPointCenterY = offsetY - valueToHeight(lowTemps[0]);
            canvas.drawLine(0, lineStartPointCenterY, getWidth() / 2, lowPointCenterY, lowLinePaint);
        }
        if (lowTemps[2] != Integer.MIN_VALUE) {
            int lineEndPointCenterY = offsetY - valueToHeight(lowTemps[2]);
            canvas.drawLine(getWidth() / 2, lowPointCenterY, getWidth(), lineEndPointCenterY, lowLinePaint);
        }

        int highPointCenterY = offsetY - valueToHeight(highTemps[1]);
        canvas.drawCircle(getWidth() / 2, highPointCenterY, pointRadius, highPointPaint);
        String highText = highTemps[1] + "°";
        float highTextWidth = textPaint.measureText(highText);
        int highTextCenterX = (int) (canvas.getWidth() / 2 - highTextWidth / 2);
        // Setting the baseline at the point centre minus the descent, then raising it by the
        // margin, puts the high label above its point.
        int highTextCenterY = (int) (highPointCenterY - fontMetrics.bottom);
        canvas.drawText(highText, highTextCenterX, highTextCenterY - this.margin, textPaint);
        if (highTemps[0] != Integer.MIN_VALUE) {
            int lineStartPointCenterY = offsetY - valueToHeight(highTemps[0]);
            canvas.drawLine(0, lineStartPointCenterY, getWidth() / 2, highPointCenterY, highLinePaint);
        }
        if (highTemps[2] != Integer.MIN_VALUE) {
            int lineEndPointCenterY = offsetY - valueToHeight(highTemps[2]);
            canvas.drawLine(getWidth() / 2, highPointCenterY, getWidth(), lineEndPointCenterY, highLinePaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = measureDimension(widthSpecMode, widthSpecSize, 0);
        int height = measureDimension(heightSpecMode, heightSpecSize, 1);
        setMeasuredDimension(width, height);
    }

    /**
     * The result is truncated, for example 5 dp at density 1.5 gives 7.5 px and returns 7.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
