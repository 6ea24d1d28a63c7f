package app.chart

/** The price chart's settings the asset screen is given (its model takes them through a Provider). */
class ChartSettings
