package app.state2

/** The buy currencies (amounts = its currencies) under the name app.di2.AssetPairSelector imports. */
typealias AssetsState = BuyCurrenciesModel
