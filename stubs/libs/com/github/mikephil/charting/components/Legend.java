// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the chart's legend. The
// stand-in draws none; the app disables it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
