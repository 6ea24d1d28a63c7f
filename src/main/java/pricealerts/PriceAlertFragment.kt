package pricealerts

/** PriceAlertFragment under the name this package's importers use (app.rx4.PriceAlertFragment). */
typealias PriceAlertFragment = app.rx4.PriceAlertFragment
