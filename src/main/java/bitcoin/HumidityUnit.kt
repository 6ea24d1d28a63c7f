package bitcoin

/** The transaction's little-endian fields (version, lock time, sighash type) under the name tx.WalletTransactionHelper gives them. */
typealias HumidityUnit = app.cylevan.LittleEndianInt
