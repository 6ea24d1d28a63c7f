package items

/** The main list's row shown when no wallet is added, under the header: its message (app.bits.WalletViewMapper). */
data class EmptyWalletsItem(val text: String)
