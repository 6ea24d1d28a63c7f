package walletitems

/** The wallet list's rows and whether any wallet is chosen (the confirm button), as tx.WalletTransactionHelper builds them. */
data class WalletListModel(val items: List<Any>, val hasSelection: Boolean)
