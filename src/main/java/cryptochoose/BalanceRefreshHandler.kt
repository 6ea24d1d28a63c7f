package cryptochoose

import app.listmodels.CryptoRvModel

/** Told when a wallet's row of the wallet list is tapped. */
interface BalanceRefreshHandler {
    fun walletListItemClicked(model: CryptoRvModel)
}
