package app.di.bundle

/** The quote query (app.buy.model.FetchProviders), under the argument names the preset's quote step (PresetQuoteLoader) gives it by. */
internal fun FetchProviders(fiatCode: String, targetAssetCode: String, exchangeAmount: String, country: String, state: String?) =
    app.buy.model.FetchProviders(fiatCode, targetAssetCode, exchangeAmount, country, state)
