package validator

/** BitcoinTransactionSignatureValidator under the name this package's importers use (app.validator.BitcoinTransactionSignatureValidator). */
typealias BitcoinTransactionSignatureValidator = app.validator.BitcoinTransactionSignatureValidator
