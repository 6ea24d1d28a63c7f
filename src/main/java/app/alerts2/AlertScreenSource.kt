package app.alerts2

/**
 * The screen a price alert screen was opened from (the editor's builder type), bound as an instance in the alerts graph;
 * the price alert analytics tracker is made with it (app.gateway.NotificationsModuleProvider's second binding).
 */
typealias AlertScreenSource = alerts.PriceAlertBuilderType
