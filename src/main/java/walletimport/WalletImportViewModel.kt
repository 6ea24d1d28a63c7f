package walletimport

/**
 * WalletImportViewModel under the name this package's importers use (app.ui.send2.WalletViewModel2): the payment
 * link it reads goes through app.di2.WalletLookupMapper's parse branch, which takes the model as a WalletViewModel2.
 */
typealias WalletImportViewModel = app.ui.send2.WalletViewModel2
