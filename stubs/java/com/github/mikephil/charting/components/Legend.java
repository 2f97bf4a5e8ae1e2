// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: the legend, a row of colour forms and labels.
package com.github.mikephil.charting.components;

/**
 * Holds the legend settings Chart reads; unlike MPAndroidChart, forms are only SQUARE and CIRCLE,
 * with no VERTICAL orientation or CENTER alignment.
 */
public class Legend extends ComponentBase {
    public enum LegendForm {
        SQUARE, CIRCLE
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }
}
