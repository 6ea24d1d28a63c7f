package providers

/** The buy providers screen under the name the buy flow opens it by (app.solrolin.SolroLinFragment). */
typealias ProviderFragment = app.buy.providers.ProvidersFragment
