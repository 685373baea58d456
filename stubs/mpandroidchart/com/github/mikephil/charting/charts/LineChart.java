/*
 * Stand-in for MPAndroidChart's LineChart (v2 API), which no registry reachable here serves: a
 * View that keeps the data last set and draws its entries as a plain line, or the no-data text
 * when there are none. The other setters only store their value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String description;
    /**
     * Empty by default, where MPAndroidChart shows a default message when a chart has no data.
     */
    private String noDataText = "";
    private boolean highlightEnabled;
    private boolean touchEnabled;
    private float dragDecelerationFrictionCoef;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled;
    private boolean pinchZoom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Only redraws at once, unlike MPAndroidChart, which animates the x axis over the given
     * duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first data set is drawn, as dots joined by lines and scaled between its own
        // minimum and maximum, with no axes, labels, grid or description; MPAndroidChart draws
        // every data set along with its axes.
        List<Entry> entries = data == null || data.getDataSets().isEmpty()
                ? null : data.getDataSets().get(0).getYVals();
        if (entries == null || entries.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(32f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        float range = max > min ? max - min : 1f;
        float stepX = getWidth() / (float) Math.max(1, entries.size() - 1);
        LineDataSet set = data.getDataSets().get(0);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = i * stepX;
            float y = getHeight() - (entries.get(i).getVal() - min) / range * getHeight();
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            canvas.drawCircle(x, y, 6f, paint);
            lastX = x;
            lastY = y;
        }
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    /**
     * This and the touch, drag, scale, grid and zoom setters below only store their value; in
     * MPAndroidChart they change how the chart draws and responds to touch.
     */
    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragDecelerationFrictionCoef(float dragDecelerationFrictionCoef) {
        this.dragDecelerationFrictionCoef = dragDecelerationFrictionCoef;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setHighlightPerDragEnabled(boolean highlightPerDragEnabled) {
        this.highlightPerDragEnabled = highlightPerDragEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }
}
