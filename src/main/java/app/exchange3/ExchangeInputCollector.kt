package app.exchange3

/** The exchange form's input (amount, wallet, asset, check errors), under the name app.exchange.ui.SendViewModel uses. */
typealias ExchangeInputCollector = ExchangeInputCollectorModel
