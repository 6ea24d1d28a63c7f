package listmodels

/**
 * The asset picker's list (app.bits.WalletViewMapper's filter role): the rows that match the search
 * (wallets, then assets no wallet covers, or one full-screen title when none match), and whether any
 * id is selected.
 */
data class CryptoListModel(
    val items: List<Any>,
    val hasSelection: Boolean,
)
