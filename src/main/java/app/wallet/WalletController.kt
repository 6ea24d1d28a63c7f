package app.wallet

/** The wallet controller (app.wallet3.WalletController) under the package the send-screen factory imports it from. */
typealias WalletController = app.wallet3.WalletController
