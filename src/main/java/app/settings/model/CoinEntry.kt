package app.settings.model

/** A coin of the backend's wallet config under the name the first commit's config sync imports: app.alerts2.Config.Coin. */
typealias CoinEntry = app.alerts2.Config.Coin
