package app.wallet.error

/** A send refused because a send of the same chain is still pending. */
class PendingTransactionException : Throwable() {
    override val message: String
        get() = "A transaction of this network is still pending"
}
