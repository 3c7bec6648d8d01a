// Stand-in for the lihang chart library (com.lihang.chart): a line chart's data. The app only
// holds it in its response beans and never reads into it, so it carries no fields.
package com.lihang.chart.utils;

public class ChartLineItem {
}
