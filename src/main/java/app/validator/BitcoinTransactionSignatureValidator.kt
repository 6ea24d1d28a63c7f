package app.validator

/**
 * Checks the signatures of a raw Bitcoin transaction before a fee bump (held by the decode dependencies,
 * bitcoin.decode.DecodeDependencies, which the fee-bump decode reads it from).
 */
class BitcoinTransactionSignatureValidator
