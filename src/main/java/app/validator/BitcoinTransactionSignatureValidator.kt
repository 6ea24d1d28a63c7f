package app.validator

/**
 * Checks the signatures of a raw Bitcoin transaction before a fee bump (held by the decode dependencies,
 * bitcoin.decode.DecodeDependencies, which the fee-bump decode reads it from).
 */
class BitcoinTransactionSignatureValidator {
    /** Hashes a transaction for the signature of one input (legacy or BIP143, SIGHASH_ALL). */
    val sighashCalculator = tx.WalletTransactionHelper(0)
}
