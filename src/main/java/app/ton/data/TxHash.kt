package app.ton.data

/** A transaction's hash as the TON proxy answers a broadcast (SendRawTxAction). */
typealias TxHash = String
