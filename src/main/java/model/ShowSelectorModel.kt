package model

/** ShowSelectorModel under the name this package's importers use (app.exchange.ui2.ShowSelectorModel). */
typealias ShowSelectorModel = app.exchange.ui2.ShowSelectorModel
