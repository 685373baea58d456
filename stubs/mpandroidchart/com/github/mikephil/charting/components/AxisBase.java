/*
 * Stand-in for MPAndroidChart's axis base (v2 API): its setters only store their value.
 */
package com.github.mikephil.charting.components;

public class AxisBase {

    private float textSize;
    private int textColor;
    private boolean drawGridLines;
    private boolean drawAxisLine;

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }
}
