package app.di2

/** The scanner graph's signer (app.di2.ScannerComponentImpl), held only. */
class TransactionSigner
