package app.exchange3

/** The form's input (the send wallet and the asset to get) under the name app.exchange.ui.WalletFlowMapper reads it by. */
typealias ExchangeAsset = ExchangeInputCollectorModel

/** The form's input under the name the exchange submit report reads it by (app.exchange.ui.WalletFlowMapper). */
val ExchangeCollectorModel.selectedAsset get() = input
