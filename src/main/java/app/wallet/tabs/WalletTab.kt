package app.wallet.tabs

/** A wallet details tab of one wallet; its key names the tab (its id is the key's hash). */
class WalletTab(val walletId: String) {
    fun key(): String = "wallet_tab_$walletId"
}
