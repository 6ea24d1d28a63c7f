package cryptochoose

/** Told when the wallet list's group row (all wallets) is tapped. */
interface SearchTextHandler {
    fun walletGroupItemClicked()
}
