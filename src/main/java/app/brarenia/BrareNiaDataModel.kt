package app.brarenia

import app.asset4.Asset

/**
 * A row of the coin selector (app.fee.FeeViewBinder kind 2 searches the rows): the coin, and the account holding it,
 * with the token when the row is a token's.
 */
data class BrareNiaDataModel(val coin: Asset, val account: Account) {
    data class Account(val token: Asset?)
}
