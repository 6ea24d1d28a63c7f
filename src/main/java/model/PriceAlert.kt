package model

/** PriceAlert under the name this package's importers use (app.alerts.data.PriceAlert). */
typealias PriceAlert = app.alerts.data.PriceAlert
