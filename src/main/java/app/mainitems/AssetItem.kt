package app.mainitems

import java.math.BigDecimal

/** A row of the main screen's card list that shows a wallet's balance (app.transfer.items.TransferItem). */
interface AssetItem {
    val walletBalance: BigDecimal
}
