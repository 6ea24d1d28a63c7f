package app.screen

/** Where the price alert screen was opened from, under the name app.pricealert.PriceAlertScreenFactory uses. */
typealias AlertOpenSource = alerts.PriceAlertBuilderType
