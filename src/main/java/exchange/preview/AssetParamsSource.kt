package exchange.preview

/** Where the buy order form's model reads the asset's buy parameters from (app.buy.providers.OrderFormViewModel); it calls no member yet. */
interface AssetParamsSource
