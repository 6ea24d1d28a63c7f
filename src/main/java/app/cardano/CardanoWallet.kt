package app.cardano

/** CardanoWallet under the name this package's importers use (app.alerts2.CardanoWallet). */
typealias CardanoWallet = app.alerts2.CardanoWallet
