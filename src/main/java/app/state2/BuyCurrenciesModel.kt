package app.state2

/**
 * The fiat currencies the buy flow offers, as the fiat selector lists them (app.garralin.AssetMappingFunction kind 0),
 * and the assets it sells, which app.garralin.AssetListFunction kind 0 pairs with the held wallets.
 */
class BuyCurrenciesModel(val currencies: List<FiatAmount>, val assets: List<app.asset4.Asset> = emptyList()) {
    /** The currencies as the selection step reads them (app.di2.AssetPairSelector: the first is the preset fiat amount). */
    val amounts: List<FiatAmount> get() = currencies
}
