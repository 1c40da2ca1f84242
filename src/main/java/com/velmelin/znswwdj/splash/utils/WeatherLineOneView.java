/*
 * Draws one segment of a temperature line: a dot at the horizontal centre for temperatureValues[1]
 * with its value and a degree sign beneath it, plus straight lines from the left edge toward
 * temperatureValues[0] and to the right edge toward temperatureValues[2]. Heights come from
 * valueToY, which scales each value between minTemp and maxTemp into the space left after
 * reserving one text line and verticalPadding at both top and bottom. Styling is read from
 * attributes in the constructor, and measureSpec supplies a default size when the parent does not
 * fix one. Both arrays must be set before anything is drawn.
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

public class WeatherLineOneView extends View {
    public int textColor;
    public int textSize;
    public int lineWidth;
    public int circleRadius;
    public int verticalPadding;
    public final TextPaint labelPaint;
    public final Paint.FontMetrics fontMetrics;
    public final Paint circlePaint;
    public final Paint linePaint;
    /**
     * onDraw reads indexes 0, 1 and 2, so it needs at least three entries; temperatureOffsets is
     * only checked for null.
     */
    public int[] temperatureValues;
    public int[] temperatureOffsets;
    public int minTemp;
    public int maxTemp;

    public WeatherLineOneView(Context context) {
        this(context, null);
    }

    public WeatherLineOneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineOneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These defaults are in dp and are converted to pixels only as fallbacks for attributes
        // that are absent.
        textSize = 16;
        textColor = Color.BLACK;
        lineWidth = 1;
        circleRadius = 5;
        verticalPadding = 5;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.firstAttrs, defStyle, 0);
        textSize = (int) ta.getDimension(R.styleable.firstAttrs_lineTextSize, dpToPx(context, textSize));
        textColor = ta.getColor(R.styleable.firstAttrs_lineTextColor, Color.parseColor("#b07b5c"));
        lineWidth = (int) ta.getDimension(R.styleable.firstAttrs_lineStrokeWidth, dpToPx(context, lineWidth));
        circleRadius = (int) ta.getDimension(R.styleable.firstAttrs_linePointRadius, dpToPx(context, circleRadius));
        verticalPadding = (int) ta.getDimension(R.styleable.firstAttrs_lineTextMargin, dpToPx(context, verticalPadding));
        // Recycle only after every attribute has been read.
        ta.recycle();
        labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize((float) textSize);
        labelPaint.setColor(textColor);
        // Captured once, so changing labelPaint's text size after construction does not reach the
        // measuring and layout maths.
        fontMetrics = labelPaint.getFontMetrics();
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#239CF9"));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth((float) lineWidth);
        linePaint.setColor(Color.parseColor("#239CF9"));
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates: 5 dp at density 2.75 is 13.75 px and becomes 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final int measureSpec(int modeSpecZero, int sizeSpecZero, int flagSpecOne) {
        int contentSize;
        // EXACTLY keeps the parent's size; otherwise the content size is used, capped by the
        // parent's size under AT_MOST.
        if (modeSpecZero != MeasureSpec.EXACTLY) {
            if (flagSpecOne == 0) {
                contentSize = dpToPx(getContext(), 100) + getPaddingLeft() + getPaddingRight();
            } else {
                // Room for the 80 dp plot, two text lines and padding above and below: at density
                // 2 with a 20 px font height and 10 px verticalPadding, 160 + 40 + 20 = 220 plus
                // the view's vertical padding.
                contentSize = (dpToPx(getContext(), 80) + getPaddingTop() + getPaddingBottom() + ((int) (fontMetrics.bottom - fontMetrics.top)) * 2) + verticalPadding * 2;
            }
            if (modeSpecZero == MeasureSpec.AT_MOST) {
                sizeSpecZero = Math.min(contentSize, sizeSpecZero);
            } else {
                sizeSpecZero = contentSize;
            }
        }
        return sizeSpecZero;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSpec(MeasureSpec.getMode(widthMeasureSpec), MeasureSpec.getSize(widthMeasureSpec), 0), measureSpec(MeasureSpec.getMode(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec), 1));
    }

    /**
     * Maps minTemp..maxTemp onto 0..plot height in integer pixels. With min 10, max 30 and plot
     * 200, value 20 gives 100. Equal bounds count as a range of 1, so every value gives 0.
     */
    public final int valueToY(int value) {
        return ((value - this.minTemp) * (getHeight() - (((int) (this.fontMetrics.bottom - this.fontMetrics.top)) * 2) - (this.verticalPadding * 2))) / Math.max(1, this.maxTemp - this.minTemp);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both arrays are set.
        if (this.temperatureValues != null && this.temperatureOffsets != null) {
            int fontHeight = (int) (this.fontMetrics.bottom - this.fontMetrics.top);
            // baseLine is where minTemp lands: with height 220, font height 20 and padding 10 it
            // is 190, the plot spans 160, and maxTemp lands at 30, leaving a text line plus
            // padding above and below.
            int baseLine = (getHeight() - fontHeight) - this.verticalPadding;
            float cy = (float) (baseLine - valueToY(this.temperatureValues[1]));
            canvas.drawCircle((float) (getWidth() / 2), cy, (float) this.circleRadius, this.circlePaint);
            String cLabel = String.valueOf(this.temperatureValues[1]) + "°";
            // fontMetrics.top is negative, so subtracting it and adding verticalPadding puts the
            // text's top edge verticalPadding below the dot's centre.
            canvas.drawText(cLabel, (float) ((int) (((float) (canvas.getWidth() / 2)) - (this.labelPaint.measureText(cLabel) / 2.0f))), (float) (((int) (cy - this.fontMetrics.top)) + this.verticalPadding), this.labelPaint);
            // A neighbour value of exactly 0 means no line on that side, so a real reading of 0
            // also draws none.
            if (this.temperatureValues[0] != 0) {
                canvas.drawLine(0.0f, (float) (baseLine - valueToY(this.temperatureValues[0])), (float) (getWidth() / 2), cy, this.linePaint);
            }
            if (this.temperatureValues[2] != 0) {
                canvas.drawLine((float) (getWidth() / 2), cy, (float) getWidth(), (float) (baseLine - valueToY(this.temperatureValues[2])), this.linePaint);
            }
        }
    }
}
