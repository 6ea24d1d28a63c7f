/*
 * Builds the row list for a wallet details screen from nine state flows, producing a whole new
 * list each time combineInternal runs the transform. CombineFlow passes its flows and an
 * ArrayFactory to combineInternal. The transform lambda reads the array slots by position and
 * appends rows in a fixed order: balance, then an optional locked balance, optional transactions,
 * the graph, an optional explorer link and optional market info. Display text comes from mapper's
 * repository, filled in with formatted amounts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet.details

import common.ConfigState
import app.coin2.items.BalanceItem
import app.coin2.items.ExplorerItem
import app.coin2.items.GraphItem
import app.coin2.items.InfoItem
import app.coin2.items.LockedBalanceItem
import app.coin2.items.TxItem
import app.coin2.MarketCapLabelFormatter
import app.coin2.MaxSupplyLabelFormatter
import app.coin2.RepositoryHolder
import app.coin2.VolumeLabelFormatter
import app.list.LoadingItemModel
import app.wallet.operations.AvailableOperations
import app.alerts2.Period
import app.asset4.Asset
import app.asset4.AssetCategory
import app.fee.FeeSupplyDelegate
import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercents
import app.wallet10.Wallet
import app.alerts.model.TransactionItem
import app.bundle.formatLabel
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.bundle.isZero
import app.models.PriceHistory
import io.noone.androidwallet.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.wallet.details.combineInternal
import kotlin.math.abs

/**
 * The transform casts slots by position: 0 wallet state, 1 transaction state, 2 asset state, 3
 * price history, 4 period, 5 asset details, 6 available operations, 7 locked flag, 8 visibility
 * flag. So flows needs at least nine entries in that order, and a value of the wrong type in any
 * slot fails its cast.
 */
class CombineFlow(
    val flows: Array<Flow<Any?>>,
    val mapper: RepositoryHolder
) : Flow<List<LoadingItemModel>> {

    /**
     * Gives combineInternal a fresh array of nulls with one slot per flow. It is sized from the
     * same flows array, so the slot indices match the flow order.
     */
    class ArrayFactory(private val flows: Array<Flow<Any?>>) : () -> Array<Any?> {
        override fun invoke(): Array<Any?> = arrayOfNulls<Any>(flows.size)
    }

    override suspend fun collect(collector: FlowCollector<List<LoadingItemModel>>) {
        // Each run builds a new ArrayList from the current slot values and emits it, so downstream
        // gets a full snapshot, not a change set.
        collector.combineInternal(
            flows,
            ArrayFactory(flows),
            {
                val walletState = it[0] as ConfigState<Wallet>
                val txState = it[1] as ConfigState<TransactionItem>
                val assetState = it[2] as ConfigState<Asset>
                val priceHistoryState = it[3] as ConfigState<PriceHistory>
                val selectedPeriod = it[4] as Period
                val assetPriceState = it[5] as ConfigState<AssetDetails>
                val operationsState = it[6] as AvailableOperations
                val isLocked = it[7] as Boolean
                val isVisible = it[8] as Boolean

                val stringHolder = mapper.repository
                ArrayList<LoadingItemModel>().apply {
                    val result = when {
                        // The balance row needs both the wallet and the asset to be ready. If
                        // either one is loading, idle or empty, the row falls back to
                        // BalanceLoading.
                        walletState is ConfigState.SwapReady && assetState is ConfigState.SwapReady -> {
                            val wallet = walletState.value
                            val asset = assetState.value

                            val fiatBalance = wallet.name()

                            val cryptoDisplay =  wallet.cryptoBalance()
                            val assetCode = asset.shortName

                            val info = stringHolder.getString(R.string.balance_crypto_fiat).format(
                                formatTrimmed(cryptoDisplay, 0, 7),
                                assetCode
                            )

                            val fiatDisplay = wallet.fiatBalance()
                            val name = fiatBalance

                            // The title pairs the wallet name with fiatBalance through
                            // formatSigned(…, false, 7). The graph branches below build the same
                            // title from rawBalance instead.
                            val title = stringHolder.getString(R.string.wallet_name_fiat).format(
                                name,
                                formatSigned(fiatDisplay, false, 7)
                            )

                            // BalanceData takes its arguments by position, so the secondary flag
                            // comes before the primary flag, followed by the visibility flag.
                            BalanceItem.BalanceData(
                                info, title, asset, asset.logos(), wallet.icons(), isLocked,
                                operationsState.isSecondaryEnabled, operationsState.isPrimaryEnabled, isVisible
                            )


                        }

                        else -> {
                            BalanceItem.BalanceLoading
                        }
                    }

                    // The balance row, whether data or placeholder, is always the first entry.
                    add(result)

                    // The locked-balance row appears only for a ready wallet whose locked balance is
                    // non-zero.
                    val lockedItem: LoadingItemModel? = if (walletState is ConfigState.SwapReady) {
                        val wallet = walletState.value
                        val bd = wallet.lockedBalance()

                        // The amount is formatted like the main crypto line, but it uses the
                        // wallet's own symbol instead of the asset's short name.
                        if (!isZero(bd)) {
                            val amountStr = stringHolder.getString(R.string.balance_crypto_fiat).format(
                                formatTrimmed(bd, 0, 7),
                                wallet.symbol()
                            )
                            LockedBalanceItem(amountStr, isLocked)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    lockedItem?.let(::add)

                    // This when has no else, so these five cases cover every ConfigState.
                    // SwapReady wraps the transaction, and both loading states show a placeholder.
                    // SwapIdle and EmptyResult add no row.
                    val txItem = when (txState) {
                        is ConfigState.SwapLoading -> TxItem.TxLoading
                        is ConfigState.Loading -> TxItem.TxLoading
                        is ConfigState.SwapReady -> TxItem.TxData(txState.value)
                        ConfigState.SwapIdle -> null
                        is ConfigState.EmptyResult -> null
                    }

                    txItem?.let(::add)

                    // The history state is consulted only once the wallet is ready. Before that,
                    // the graph shows a loader while loading, or GraphEmpty with a literal "--"
                    // when the wallet is empty or idle.
                    val graphItem = when {
                        walletState is ConfigState.SwapLoading -> GraphItem.GraphLoader(selectedPeriod)
                        walletState is ConfigState.Loading -> GraphItem.GraphLoader(selectedPeriod)
                        walletState is ConfigState.EmptyResult -> GraphItem.GraphEmpty(selectedPeriod, "--")
                        walletState is ConfigState.SwapIdle -> GraphItem.GraphEmpty(selectedPeriod, "--")
                        else -> {
                            // This branch is reached only for SwapReady, because the other four
                            // states are matched first.
                            val wallet = (walletState as ConfigState.SwapReady).value
                            val fiatBalance = wallet.name()

                            val fiatDisplay = wallet.rawBalance()
                            val name = fiatBalance

                            // With a ready wallet, each history state gets its own row. SwapReady
                            // gives GraphContent, SwapIdle gives GraphEmpty and EmptyResult gives
                            // GraphRefresh, the last two carrying the formatted title. Either
                            // loading state gives a loader.
                            val previousBD: GraphItem = when (priceHistoryState) {
                                is ConfigState.SwapReady -> {
                                    val history = priceHistoryState.value

                                    val title = stringHolder.getString(R.string.wallet_name_fiat).format(
                                        name,
                                        formatSigned(fiatDisplay, false, 7)
                                    )

                                    // The profit and loss captions are read from resources on
                                    // every run and passed to fromHistory together with the
                                    // history's prices.
                                    val labels = PriceChangeLabels().apply {
                                        upLabel = stringHolder.getString(R.string.graph_profit)
                                        downLabel = stringHolder.getString(R.string.graph_loss)
                                    }

                                    val change = PriceChangePercents
                                        .fromHistory(history.prices, labels)

                                    GraphItem.GraphContent(
                                        priceHistory = history,
                                        currentPrice = name,
                                        initialCurrentPrice = title,
                                        priceChangePercents = change,
                                        period = selectedPeriod
                                    )
                                }

                                ConfigState.SwapIdle -> {
                                    val title = stringHolder.getString(R.string.wallet_name_fiat).format(
                                        name,
                                        formatSigned(fiatDisplay, false, 7)
                                    )

                                    GraphItem.GraphEmpty(
                                        period = selectedPeriod,
                                        currentPrice = title
                                    )
                                }

                                is ConfigState.EmptyResult -> {
                                    val title = stringHolder.getString(R.string.wallet_name_fiat).format(
                                        name,
                                        formatSigned(fiatDisplay, false, 7)
                                    )

                                    GraphItem.GraphRefresh(
                                        period = selectedPeriod,
                                        currentPrice = title
                                    )
                                }

                                is ConfigState.SwapLoading -> GraphItem.GraphLoader(selectedPeriod)
                                is ConfigState.Loading -> GraphItem.GraphLoader(selectedPeriod)
                            }
                            previousBD
                        }
                    }

                    // The graph row is always added, after any locked-balance and transaction
                    // rows.
                    add(graphItem)
                    if (walletState is ConfigState.SwapReady && walletState.value.category() == AssetCategory.TOKEN) {
                        add(ExplorerItem())
                    }

                    // Market info appears only when the asset details are ready and have non-null
                    // market data. SwapLoading shows LoadingInfo. Every other state adds nothing.
                    val marketItem = when {
                        assetPriceState is ConfigState.SwapReady -> {
                            val result = assetPriceState.value
                            result.market?.let {
                                // A change of exactly 0 counts as positive and picks green with
                                // the default chart icon. Only a negative change switches to red.
                                val isPositive = it.changePercent >= 0f
                                val changeTint = if (isPositive) R.color.green else R.color.red
                                val chartRes = if (isPositive) {
                                    R.drawable.btn_chart
                                } else {
                                    R.drawable.btn_chart_red
                                }

                                // MarketInfo takes these labels by position, so keep the order
                                // volume, fdv, mcap, fd if any of the four formatters or their
                                // sources are changed.
                                val volume = formatLabel(it.volume, VolumeLabelFormatter(mapper, result))
                                val fdv = formatLabel(it.marketCap, MarketCapLabelFormatter(mapper, it))
                                val mcap = formatLabel(it.high, FeeSupplyDelegate(1, mapper, it))
                                val fd = formatLabel(it.maxSupply, MaxSupplyLabelFormatter(mapper, it))
                                // Long.MIN_VALUE marks a missing rank
                                val rank = it.rank.takeIf { v -> v != Long.MIN_VALUE }?.let { v ->
                                    stringHolder.getString(R.string.caption_ranking).format(v.toString())
                                }.orEmpty()

                                // Gives the highest fiatPrice prefixed with fiatName, for example
                                // 3.2 out of 1.5 and 3.2. An empty price list gives "--", since
                                // maxOf would throw on it.
                                val max = result.prices.takeIf { prices -> prices.isNotEmpty() }?.maxOf { x -> x.fiatPrice }?.let { x ->
                                    "${it.fiatName}${formatSigned(x, false, 7)}"
                                } ?: "--"
                                val min = result.prices.takeIf { prices -> prices.isNotEmpty() }?.minOf { x -> x.fiatPrice }?.let { x ->
                                    "${it.fiatName}${formatSigned(x, false, 7)}"
                                } ?: "--"
                                // The sign is dropped because the tint and chart icon already show
                                // direction. For example, -3.456 becomes "3.46%".
                                val percent = "%.2f%%".format(abs(it.changePercent))

                                InfoItem.MarketInfo(
                                    max, min, percent, rank, volume, fdv, mcap, fd, chartRes, changeTint
                                )
                            }
                        }

                        assetPriceState is ConfigState.SwapLoading -> {
                            InfoItem.LoadingInfo
                        }

                        else -> null
                    }

                    if (marketItem != null) add(marketItem)
                }.also {
                    // Sends the finished list downstream, once per run of the transform.
                    emit(it)
                }
            }
        )
    }
}
