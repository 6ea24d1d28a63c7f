package app.models

import app.asset2.DetailInfo
import app.asset4.Asset
import app.badges.NetworkBadge
import app.crypto.VisualCrypto
import app.trading.CryptoOperation
import java.math.BigDecimal
import app.wallet10.Wallet

/** A row of the asset selector: an asset, and the wallet that holds it when the row is a wallet's (app.transaction.preview.TxDetailsSideEffects kind 5). */
class AssetItem(val asset: Asset, val wallet: Wallet?) {
    /** The asset's icon, if it has one (app.wallet.sync.SortComparator kind 1 puts the rows with an icon first). */
    val icon: String? get() = asset.iconUrl

    /** The asset's network (app.home.MultiActionFunction's home_click_asset event names it). */
    val chain: String get() = asset.network

    // The rows of the asset screen, in its order (app.asset2.AssetItemsCombiner, app.presentation.TransactionItemsBuilder).

    /** The header while the chart loads; [hasWallet] tells whether a wallet is selected. */
    data class LoadingHeader(val crypto: VisualCrypto, val operation: CryptoOperation, val hasWallet: Boolean)

    /** The header over a loaded chart: the title (balance or price), the fiat price, the asset and its network; [isWallet] for a wallet's header. */
    data class ChartHeader(
        val title: String,
        val fiatValue: String,
        val name: String,
        val iconUrl: String?,
        val network: NetworkBadge?,
        val chart: ChartData,
        val ticker: String,
        val crypto: VisualCrypto,
        val operation: CryptoOperation,
        val isWallet: Boolean
    )

    /** The header without chart data; [isWallet] for a wallet's header. */
    data class PriceHeader(
        val crypto: VisualCrypto,
        val title: String,
        val name: String,
        val iconUrl: String?,
        val network: NetworkBadge?,
        val ticker: String,
        val operation: CryptoOperation,
        val isWallet: Boolean
    )

    /** A wallet's header when its chart is empty. */
    data class WalletHeader(
        val crypto: VisualCrypto,
        val title: String,
        val name: String,
        val iconUrl: String?,
        val network: NetworkBadge?,
        val ticker: String,
        val operation: CryptoOperation
    )

    /** The wallet is syncing: a progress row, with the ticker of the wallet when there is one. */
    data class SyncProgress(val ticker: String?)

    /** One transaction of the wallet; [isPending] while it is not confirmed, its amount hidden unless [isAmountVisible]. */
    data class Transaction(val transaction: Any, val isPending: Boolean, val isAmountVisible: Boolean, val network: Asset?)

    /** The wallet has no transactions yet: the row shows the [address] to receive on. */
    data class NoTransactions(val address: String?)

    /** The wallet's balance, hidden unless [isVisible]. */
    data class Balance(val balance: BigDecimal, val ticker: String, val isVisible: Boolean)

    /** The row under the wallet's rows: its [address]. */
    data class Footer(val address: String)

    /** The asset's price history and market figures under the chart. */
    data class Details(val info: DetailInfo)
}
