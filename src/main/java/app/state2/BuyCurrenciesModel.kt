package app.state2

/** The fiat currencies the buy flow offers, as the fiat selector lists them (app.garralin.AssetMappingFunction kind 0). */
class BuyCurrenciesModel(val currencies: List<FiatAmount>)
