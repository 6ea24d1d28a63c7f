package items

import app.asset4.CoinType
import app.media.ImageUrls
import app.wallet10.Wallet
import java.math.BigInteger

/**
 * One wallet row of the main list (app.bits.WalletViewMapper builds one per wallet): its texts,
 * the change colour (null for no change), icons, sync state, selection and visibility, and the
 * parent wallet's balance and ticker for tokens.
 */
data class WalletItem(
    val name: String,
    val network: CoinType,
    val ticker: String,
    val balanceText: String,
    val fiatText: String,
    val changePercent: String,
    val priceText: String,
    val networkLabel: String,
    val changeColor: Int?,
    val networkIconUrl: String,
    val iconUrl: String,
    val wallet: Wallet,
    val walletNetwork: CoinType,
    val syncState: SyncState,
    val isSelected: Boolean,
    val isActive: Boolean,
    val isVisible: Boolean,
    val networkImages: ImageUrls?,
    val parentWalletBalance: BigInteger,
    val parentWalletShortName: String,
) {
    /** The row's sync badge: a sync error shows over an active sync. */
    enum class SyncState { IDLE, SYNCING, SYNC_ERROR }
}
