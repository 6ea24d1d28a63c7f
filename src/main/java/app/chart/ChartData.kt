package app.chart

/** ChartData under the name the asset screen's rows use (app.models.ChartData: a price chart's points, oldest first). */
typealias ChartData = app.models.ChartData
