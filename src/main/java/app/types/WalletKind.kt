package app.types

/** Which stored wallet value app.storage.WalletStorage reads: [key] names it in the preferences. */
enum class WalletKind(val key: String) {
    WALLET("selected_wallet_id"),
}
