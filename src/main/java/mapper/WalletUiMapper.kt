/*
 * Turns one array of source states into the wallet details rows: each slot is cast to its type,
 * then rows are added in a fixed order, each shown as loading or skipped until its source has
 * data. graph picks the chart row from the price history state, and fiat formats every fiat amount
 * the rows show.
 */
package mapper

import app.asset4.Asset
import app.asset4.AssetCategory
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.coin2.items.BalanceItem
import app.coin2.items.ExplorerItem
import app.coin2.items.GraphItem
import app.coin2.items.LockedBalanceItem
import app.coin2.items.TxItem
import app.models.ChartData
import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercentsModel
import app.wallet10.Wallet
import chart.PriceChart
import info.WalletInfo
import io.noone.androidwallet.R
import items.ListItem
import java.math.BigDecimal
import operations.AvailableOperations
import period.ChartPeriod
import resources.ResourcesRepository
import state.ViewState
import walletdetails.TransactionList

/**
 * The wallet details list from its nine sources (in this order: wallet, wallet info, asset, price
 * history, chosen period, transactions, available operations, amounts shown, syncing): the balance
 * row, the latest transaction (with "see all"), the price chart of the chosen period, and the
 * locked part of the balance when the wallet has one.
 */
class WalletUiMapper(private val resources: ResourcesRepository) {

    /**
     * The sources arrive as one untyped array, so each slot needs an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(values: Array<out Any?>): List<ListItem> {
        // The casts follow the combine order; if a source moves in that order, its cast throws
        // ClassCastException here.
        val walletState = values[0] as ViewState<Wallet>
        val walletInfoState = values[1] as ViewState<WalletInfo>
        val assetState = values[2] as ViewState<Asset>
        val priceHistoryState = values[3] as ViewState<PriceChart>
        val period = values[4] as ChartPeriod
        val transactionsState = values[5] as ViewState<TransactionList>
        val operations = values[6] as AvailableOperations
        val isBalanceVisible = values[7] as Boolean
        // Only a loaded state yields a value; loading, empty and error states leave it null.
        val wallet = (walletState as? ViewState.Data)?.data
        val asset = (assetState as? ViewState.Data)?.data
        return buildList {
            add(
                if (wallet == null || asset == null) BalanceItem.Loading
                else BalanceItem.Data(
                    cryptoBalance = "${wallet.balance.formatTrimmed(0, 7)} ${wallet.shortName}",
                    fiatBalance = fiat(wallet.fiatSymbol, wallet.fiatBalance),
                    asset = asset,
                    icons = wallet.getIconPair(),
                    additionalIcons = wallet.additionalIcons,
                    isBalanceVisible = isBalanceVisible,
                    isAvailableForBuy = operations.isAvailableForBuy,
                    isAvailableForSwap = operations.isAvailableForSwap,
                    hasSyncError = walletState is ViewState.Error,
                )
            )
            // Only the newest transaction is shown; an empty list, an empty state or an error adds
            // no row.
            when (transactionsState) {
                is ViewState.Loading -> add(TxItem.Loading)
                is ViewState.Data -> transactionsState.data.transactions.firstOrNull()?.let { add(TxItem.TxData(it)) }
                else -> Unit
            }
            // The graph row is always added, even while the wallet is still loading.
            add(graph(wallet, priceHistoryState, period))
            // A token's row to its page in the network's explorer, right after the graph.
            if (wallet?.category == AssetCategory.TOKEN) add(ExplorerItem())
            (walletInfoState as? ViewState.Data)?.data?.let { add(LockedBalanceItem(it.lockedBalance, it.isLocked)) }
        }
    }

    private fun graph(wallet: Wallet?, history: ViewState<PriceChart>, period: ChartPeriod): GraphItem {
        // The wallet's current price, null until the wallet loads; Refresh takes that null as it
        // is, while Empty shows "--" instead.
        val price = wallet?.let { fiat(it.fiatSymbol, it.fiatPrice) }
        return when (history) {
            is ViewState.Loading -> GraphItem.Loader(period)
            is ViewState.Error -> GraphItem.Refresh(period, price)
            ViewState.Empty -> GraphItem.Empty(period, price ?: "--")
            is ViewState.Data -> {
                // first() and last() throw on an empty list, so a Data state must hold at least
                // one price.
                val prices = history.data.prices
                val labels = PriceChangeLabels().apply {
                    upLabel = resources.getString(R.string.graph_profit)
                    downLabel = resources.getString(R.string.graph_loss)
                }
                // A change relative to a zero starting price has no meaning, so growth is fixed at
                // 0; e.g. prices 0 then 5 show no change.
                val growth = if (prices.first().fiatPrice.signum() == 0) PriceChangePercentsModel.PriceChangeFactory.fromChange(0f, labels)
                else PriceChangePercentsModel.PriceChangeFactory.fromHistory(prices, labels)
                // The symbol and the shown price come from the newest point in the history, not
                // from the wallet.
                val symbol = prices.last().fiatSymbol
                // Each point's timestamp becomes a float for the chart, paired with its fiat
                // price.
                GraphItem.Content(
                    chartData = ChartData(prices.map { ChartData.Point(it.timestamp.toFloat(), it.fiatPrice) }),
                    fiatSymbol = symbol,
                    fiatPrice = fiat(symbol, prices.last().fiatPrice),
                    growth = growth,
                    period = period,
                )
            }
        }
    }

    /** A fiat amount as the first commit's wallet details (app/wallet/details/CombineFlow) wrote it: separators, no trailing zeros. */
    private fun fiat(symbol: String, amount: BigDecimal): String = symbol + formatSigned(amount, false, 7)

}
