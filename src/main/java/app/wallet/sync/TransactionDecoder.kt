package app.wallet.sync

/** The raw-transaction decoder (DecodeRawTransactionUseCase), under the name app.util.ReplaceTransactionFactory reads it by. */
typealias TransactionDecoder = DecodeRawTransactionUseCase
