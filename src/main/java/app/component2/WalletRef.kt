package app.component2

/** A picked wallet and the asset it holds, as a selector hands the choice back (app.jalveno.ClickActionDispatch kind 2). */
data class WalletRef(val walletId: String, val assetId: String)
