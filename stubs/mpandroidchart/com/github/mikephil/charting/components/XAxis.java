/*
 * Stand-in for MPAndroidChart's XAxis (v2 API): its setters only store their value.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private int spaceBetweenLabels;

    public void setSpaceBetweenLabels(int spaceBetweenLabels) {
        this.spaceBetweenLabels = spaceBetweenLabels;
    }
}
