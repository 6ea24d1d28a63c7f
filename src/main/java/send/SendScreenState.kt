package send

/** The exchange calculator's submit report (app.exchange.ui.SubmitCalculatorEvent), as app.gateway.PairTransformer kind 1 hands it to WalletFlowMapper. */
typealias SendScreenState = app.exchange.ui.SubmitCalculatorEvent
