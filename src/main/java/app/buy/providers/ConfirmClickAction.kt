package app.buy.providers

/** ConfirmClickAction under the name this package's importers use (app.buy.providers.ProvidersFragment.ConfirmClickAction). */
typealias ConfirmClickAction = app.buy.providers.ProvidersFragment.ConfirmClickAction
