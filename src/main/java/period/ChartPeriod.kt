package period

/** The price chart's period (the chart's radio buttons choose one). */
typealias ChartPeriod = app.alerts2.Period
