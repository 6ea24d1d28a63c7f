package app.transaction

/** TransactionReceiptPoster under the name this package's importers use (app.transfer.TransactionReceiptPoster). */
typealias TransactionReceiptPoster = app.transfer.TransactionReceiptPoster
