package conversion

/** The Litecoin gateway's transaction conversion (app.di12.WalletRepositoryProvider makes a fresh one for each gateway); nothing reads it yet. */
class LtcTransactionMapper
