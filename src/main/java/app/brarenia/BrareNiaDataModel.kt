package app.brarenia

import app.asset4.Asset
import common.Optional

/**
 * A row of the coin selector: the user's asset matched to the coin (none when unmatched) and the coin as the selector's
 * resources load it (app.fee.FeeStateObserver kind 1 makes the rows; app.fee.FeeViewBinder kind 2 searches them by the
 * coin's name and ticker and the account's token).
 */
data class BrareNiaDataModel(val token: Optional<Asset>, val coin: Coin) {

    /** The account holding the coin: its token when the row is a token's. */
    val account: Account get() = Account(token.value)

    /** A listed coin: its name, ticker and asset id (app.ui.factory.FragmentCallback kind 9 finds a row by the id). */
    data class Coin(val name: String, val symbol: String, val assetId: String)

    data class Account(val token: Asset?)
}
