package app.transfer.items

import app.mainitems.AssetItem
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * A wallet's row of the main screen's card list (app.ui.adapters.TransferViewHolder); [wallet] is
 * null while the row has none to show. The list (app.dalnelia.ItemDiffCallback) redraws the row when
 * the wallet's short name changes, and takes two rows of the same wallet as the same item.
 */
class TransferItem(val wallet: Wallet?) : ActionEventB(null), AssetItem {
    override val walletBalance: BigDecimal get() = wallet?.balance ?: BigDecimal.ZERO

    override fun isSameAs(other: ActionEventB): Boolean =
        other is TransferItem && wallet != null && wallet.id == other.wallet?.id
}
