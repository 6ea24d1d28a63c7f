package app.exchange3

/** The form's input (the send wallet and the asset to get) under the name app.exchange.ui.WalletFlowMapper reads it by. */
typealias ExchangeAsset = ExchangeInputCollectorModel
