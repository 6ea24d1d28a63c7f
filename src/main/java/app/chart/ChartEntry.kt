package app.chart

/**
 * One segment of a statistics section's donut (app.statistic.ChartViewHolder, drawn by [DonutChartView]): its key, colour,
 * sweep in degrees and start angle in degrees (0 = three o'clock, clockwise).
 */
data class ChartEntry(val key: String, val color: Int, val sweepAngle: Float, val startAngle: Float)
