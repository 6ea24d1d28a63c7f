package app.alerts2

/**
 * The screen a price alert screen was opened from, bound as an instance in the alerts graph; the price alert analytics
 * tracker is made with it (app.gateway.NotificationsModuleProvider's second binding). No line of the first commit reads a
 * member of it.
 */
class AlertScreenSource
