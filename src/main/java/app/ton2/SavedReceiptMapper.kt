package app.ton2

/** A broadcast hash as the sent receipt's success ([TransferResultMapper]), under the name app.wallet5.WalletHelper kind 2 uses. */
typealias SavedReceiptMapper = TransferResultMapper
