package txmode

/** How a transaction is sent: with an account [Selected] for it, or [NotSelected] yet (app.cylevan.WalletTxConsumer). */
sealed class TxMode {
    data object Selected : TxMode()

    data object NotSelected : TxMode()
}
