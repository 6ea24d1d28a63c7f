package walletstore

/** The wallets the send model (app.exchange.ui.SendViewModel) keeps while it is open over another screen. */
interface WalletRepository {
    /** Forgets them (when that screen's send model is destroyed). */
    fun clear()
}
