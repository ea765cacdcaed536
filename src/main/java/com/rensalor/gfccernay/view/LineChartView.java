package com.rensalor.gfccernay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rensalor.gfccernay.R;

import java.text.DecimalFormat;

/**
 * Draws a series as a polyline with its points, spaced evenly or by their dates.
 */
public class LineChartView extends View {
    private final Paint mLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mFormat = new DecimalFormat("0.##");
    private final float mDensity;
    private long[] mX = new long[0];
    private float[] mY = new float[0];
    private boolean mTimeScaled;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLine.setColor(ContextCompat.getColor(context, R.color.blue_primary));
        mLine.setStrokeWidth(2 * mDensity);
        mLine.setStyle(Paint.Style.STROKE);
        mText.setColor(ContextCompat.getColor(context, R.color.gray_dark_blue));
        mText.setTextSize(12 * mDensity);
        mText.setTextAlign(Paint.Align.CENTER);
    }

    public void setPoints(long[] x, float[] y, boolean timeScaled) {
        mX = x;
        mY = y;
        mTimeScaled = timeScaled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mY.length;
        if (n == 0) return;
        float pad = 24 * mDensity, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float min = mY[0], max = mY[0];
        for (float y : mY) {
            min = Math.min(min, y);
            max = Math.max(max, y);
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }
        long span = Math.max(1, mX[n - 1] - mX[0]);
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float px = pad + (n == 1 ? w / 2 : mTimeScaled ? w * (mX[i] - mX[0]) / span : w * i / (n - 1));
            float py = pad + h * (max - mY[i]) / (max - min);
            if (i == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
            canvas.drawCircle(px, py, 4 * mDensity, mText);
            if (n <= 12 || i == n - 1)
                canvas.drawText(mFormat.format(mY[i]), px, py - 8 * mDensity, mText);
        }
        canvas.drawPath(path, mLine);
    }
}
