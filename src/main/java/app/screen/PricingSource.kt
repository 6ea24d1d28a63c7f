package app.screen

/** The price alert screen's mode (0 create, 1 edit) under the name app.pricealert.PriceAlertScreenFactory uses. */
typealias PricingSource = app.alerts2.ScreenType
