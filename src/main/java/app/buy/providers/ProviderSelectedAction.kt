package app.buy.providers

/** ProviderSelectedAction under the name this package's importers use (app.buy.providers.ProvidersFragment.ProviderSelectedAction). */
typealias ProviderSelectedAction = app.buy.providers.ProvidersFragment.ProviderSelectedAction
