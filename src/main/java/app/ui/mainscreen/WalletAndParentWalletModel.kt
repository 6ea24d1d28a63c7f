package app.ui.mainscreen

/** WalletAndParentWalletModel under the name this package's importers use (app.mainscreen.WalletAndParentWalletModel). */
typealias WalletAndParentWalletModel = app.mainscreen.WalletAndParentWalletModel
