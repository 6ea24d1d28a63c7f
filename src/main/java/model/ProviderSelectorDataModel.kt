package model

/** ProviderSelectorDataModel under the name this package's importers use (app.exchange.ui2.ProviderSelectorDataModel). */
typealias ProviderSelectorDataModel = app.exchange.ui2.ProviderSelectorDataModel
