package mode

/** Where the exchange form is opened from (DEFAULT or INTERNAL), under the name app.exchange.ui.SendViewModel takes it by. */
typealias WalletMode = app.source.MessageSource
