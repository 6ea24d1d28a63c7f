package app.di2

/** A service of the QR scanner's graph (app.di2.ScannerComponentImpl) the app does not have yet; nothing reads one. */
class TransactionSigner
