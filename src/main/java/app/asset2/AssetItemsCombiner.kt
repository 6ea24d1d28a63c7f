/*
 * Builds the flat list of items for an asset screen from seven inputs. The chart's load state
 * picks a header, and the same trailing sections follow in every state. The single method f reads
 * the view model's market, assetNetwork and itemsBuilder, and passes one mutable list to static
 * and instance helpers that each add to it. Whether a wallet is selected decides between a
 * wallet-based header and a market-based or asset-based one. Each call starts from a new local
 * list, so nothing carries over between calls.
 */
package app.asset2

import app.models.AssetItem
import app.badges.NetworkBadge
import app.chart.ChartData
import app.common.LoadState
import app.crypto.VisualCrypto
import app.format.AmountFormatter
import app.markets.MarketItem
import app.presentation.TransactionItemsBuilder
import app.trading.CryptoOperation
import mn.j_2

/**
 * Holds only the view model and keeps no state of its own, so one instance can serve every
 * combination of inputs.
 */
class AssetItemsCombiner(
    private val viewModel: AssetsViewModel
) : j_2<WalletAndAssets, LoadState?, VisualCrypto?, Boolean?, Boolean, DetailInfo, CryptoOperation, List<Any>> {

    /**
     * chartState must be Loading, Loaded, Failed or Empty, and visualCrypto and
     * transactionsVisible must be non-null in all four. A null chartState or any other subtype
     * reaches the else branch and throws NoWhenBranchMatchedException, and a null selection throws
     * at the !! checks.
     */
    override fun f(
        walletAndAssets: WalletAndAssets,
        chartState: LoadState?,
        visualCrypto: VisualCrypto?,
        transactionsVisible: Boolean?,
        isBalanceVisible: Boolean,
        detailInfo: DetailInfo,
        tradingAvailableCryptoOperation: CryptoOperation
    ): List<Any> {
        // A null wallet means none is selected, so headers then come from the loaded market item
        // or, in the Loaded state only, from walletAndAssets.asset.
        val selectedWallet = walletAndAssets.wallet

        // Typed as Any because headers and the helper rows are different item classes, and every
        // helper below writes into this same list.
        val list = mutableListOf<Any>()

        // With viewModel as receiver, the unqualified market, assetNetwork and itemsBuilder below
        // resolve against it.
        with(viewModel) {
            when (chartState) {
                is LoadState.Loading -> {
                    // Forced before any item is added, so a missing selection fails the whole call
                    // rather than leaving a partial list.
                    val selectedVisualCrypto = visualCrypto!!
                    val isTransactionsListVisible = transactionsVisible!!

                    // The loading header carries no price or chart data, and its last argument
                    // only records whether a wallet is selected.
                    list.add(
                        AssetItem.LoadingHeader(
                            selectedVisualCrypto,
                            tradingAvailableCryptoOperation,
                            selectedWallet != null
                        )
                    )
                    // From here the tail is the same in every state: sync progress, transactions,
                    // balance, footer, then detail info. Because each helper writes into the same
                    // list, this call order fixes where each section lands.
                    TransactionItemsBuilder.addSyncProgress(list, walletAndAssets)

                    // Gets the assetNetwork holder itself rather than its value, and the wallet
                    // argument may be null.
                    itemsBuilder.addTransactions(
                        list,
                        walletAndAssets.wallet,
                        isTransactionsListVisible,
                        isBalanceVisible,
                        walletAndAssets.transactions,
                        walletAndAssets.pendingTransactions,
                        walletAndAssets.address,
                        walletAndAssets.syncStatus,
                        assetNetwork
                    )

                    // Passed even when selectedWallet is null, since no branch skips the balance
                    // step.
                    itemsBuilder.addBalance(list, selectedWallet, isBalanceVisible)
                    TransactionItemsBuilder.addFooter(list, walletAndAssets)
                    itemsBuilder.addDetailInfo(list, detailInfo)
                }

                is LoadState.Loaded<*> -> {
                    // Loaded is generic, so this cast is unchecked, and a payload that is null or
                    // not ChartData throws here.
                    val assetVisual = chartState.data as ChartData
                    val selectedVisualCrypto = visualCrypto!!
                    val isTransactionsListVisible = transactionsVisible!!

                    // The final header argument is true only in the wallet branches; the market
                    // and asset fallbacks pass false.
                    if (selectedWallet != null) {
                        // String.format uses the default locale, and the resource string must
                        // accept the ticker and then the formatted balance as its two arguments.
                        list.add(
                            AssetItem.ChartHeader(
                                String.format(
                                    itemsBuilder.context.getString(2131951813),
                                    selectedWallet.ticker(),
                                    AmountFormatter.format(selectedWallet.balance(), false, 7)
                                ),
                                itemsBuilder.formatFiat(assetVisual),
                                selectedWallet.name(),
                                selectedWallet.iconUrl(),
                                selectedWallet.network(),
                                assetVisual,
                                selectedWallet.ticker(),
                                selectedVisualCrypto,
                                tradingAvailableCryptoOperation,
                                true
                            )
                        )
                    } else {
                        // Without a wallet, a loaded market item takes precedence, and only
                        // otherwise does walletAndAssets.asset supply the header.
                        when {
                            market.isLoaded -> {
                                // isLoaded is relied on to mean the value is non-null and a
                                // MarketItem; otherwise the !! or the cast throws.
                                market.value!!.let {
                                    val balance = it as MarketItem

                                    // The full code becomes the title. A network badge is built
                                    // only when assetNetwork currently holds a value.
                                    list.add(
                                        AssetItem.ChartHeader(
                                            balance.code,
                                            itemsBuilder.formatFiat(assetVisual),
                                            balance.name,
                                            balance.iconUrl,
                                            assetNetwork.value?.let { network ->
                                                NetworkBadge(network.name, network.iconUrl)
                                            },
                                            assetVisual,
                                            // Code without its trailing digits
                                            balance.code.takeWhile { !it.isDigit() },
                                            selectedVisualCrypto,
                                            tradingAvailableCryptoOperation,
                                            false
                                        )
                                    )
                                }
                            }

                            else -> {
                                // If walletAndAssets.asset is also null, no header is added and
                                // the list starts with the sync progress section.
                                walletAndAssets.asset?.let { assetBalance ->
                                    list.add(
                                        AssetItem.ChartHeader(
                                            co.w_2.Q(assetVisual.points)?.price?.let {
                                                // When co.w_2.Q yields null or its price is null,
                                                // orEmpty makes the title an empty string; this
                                                // header also passes an empty ticker.
                                                AmountFormatter.format(it, false, 7)
                                            }.orEmpty(),
                                            itemsBuilder.formatFiat(assetVisual),
                                            assetBalance.name,
                                            assetBalance.iconUrl,
                                            assetNetwork.value?.let {
                                                NetworkBadge(it.name, it.iconUrl)
                                            },
                                            assetVisual,
                                            "",
                                            selectedVisualCrypto,
                                            tradingAvailableCryptoOperation,
                                            false
                                        )
                                    )
                                }
                            }
                        }
                    }

                    TransactionItemsBuilder.addSyncProgress(list, walletAndAssets)

                    itemsBuilder.addTransactions(
                        list,
                        walletAndAssets.wallet,
                        isTransactionsListVisible,
                        isBalanceVisible,
                        walletAndAssets.transactions,
                        walletAndAssets.pendingTransactions,
                        walletAndAssets.address,
                        walletAndAssets.syncStatus,
                        assetNetwork
                    )

                    itemsBuilder.addBalance(list, selectedWallet, isBalanceVisible)
                    TransactionItemsBuilder.addFooter(list, walletAndAssets)
                    itemsBuilder.addDetailInfo(list, detailInfo)
                }

                is LoadState.Failed -> {
                    // Failed keeps the same !! preconditions even though no chart is drawn.
                    val selectedVisualCrypto = visualCrypto!!
                    val isTransactionsListVisible = transactionsVisible!!

                    // Without chart data, a selected wallet gets a price header with the same
                    // formatted balance title and the flag true.
                    if (selectedWallet != null) {
                        list.add(
                            AssetItem.PriceHeader(
                                selectedVisualCrypto,
                                String.format(
                                    itemsBuilder.context.getString(2131951813),
                                    selectedWallet.ticker(),
                                    AmountFormatter.format(selectedWallet.balance(), false, 7)
                                ),
                                selectedWallet.name(),
                                selectedWallet.iconUrl(),
                                selectedWallet.network(),
                                selectedWallet.ticker(),
                                tradingAvailableCryptoOperation,
                                true
                            )
                        )
                    } else {
                        // Unlike Loaded, there is no fallback to walletAndAssets.asset here, so
                        // without a loaded market item no header is added.
                        if (market.isLoaded) {
                            market.value!!.let {
                                val balance = it as MarketItem

                                // The ticker argument keeps the code only up to its first digit.
                                // For example, "ABC20" gives "ABC", "A1B" gives "A", and a code
                                // starting with a digit gives an empty string.
                                list.add(
                                    AssetItem.PriceHeader(
                                        selectedVisualCrypto,
                                        balance.code,
                                        balance.name,
                                        balance.iconUrl,
                                        assetNetwork.value?.let { network ->
                                            NetworkBadge(network.name, network.iconUrl)
                                        },
                                        balance.code.takeWhile { !it.isDigit() },
                                        tradingAvailableCryptoOperation,
                                        false
                                    )
                                )
                            }
                        }
                    }

                    TransactionItemsBuilder.addSyncProgress(list, walletAndAssets)

                    itemsBuilder.addTransactions(
                        list,
                        walletAndAssets.wallet,
                        isTransactionsListVisible,
                        isBalanceVisible,
                        walletAndAssets.transactions,
                        walletAndAssets.pendingTransactions,
                        walletAndAssets.address,
                        walletAndAssets.syncStatus,
                        assetNetwork
                    )

                    itemsBuilder.addBalance(list, selectedWallet, isBalanceVisible)
                    TransactionItemsBuilder.addFooter(list, walletAndAssets)
                    itemsBuilder.addDetailInfo(list, detailInfo)
                }

                is LoadState.Empty -> {
                    val selectedVisualCrypto = visualCrypto!!
                    val isTransactionsListVisible = transactionsVisible!!

                    // Empty with a wallet uses a wallet header, which takes no trailing flag.
                    // Without a wallet it reuses the Failed state's price header.
                    if (selectedWallet != null) {
                        list.add(
                            AssetItem.WalletHeader(
                                selectedVisualCrypto,
                                String.format(
                                    itemsBuilder.context.getString(2131951813),
                                    selectedWallet.ticker(),
                                    AmountFormatter.format(selectedWallet.balance(), false, 7)
                                ),
                                selectedWallet.name(),
                                selectedWallet.iconUrl(),
                                selectedWallet.network(),
                                selectedWallet.ticker(),
                                tradingAvailableCryptoOperation
                            )
                        )
                    } else {
                        if (market.isLoaded) {
                            market.value!!.let {
                                val balance = it as MarketItem

                                list.add(
                                    AssetItem.PriceHeader(
                                        selectedVisualCrypto,
                                        balance.code,
                                        balance.name,
                                        balance.iconUrl,
                                        assetNetwork.value?.let { network ->
                                            NetworkBadge(network.name, network.iconUrl)
                                        },
                                        balance.code.takeWhile { !it.isDigit() },
                                        tradingAvailableCryptoOperation,
                                        false
                                    )
                                )
                            }
                        }
                    }

                    TransactionItemsBuilder.addSyncProgress(list, walletAndAssets)

                    itemsBuilder.addTransactions(
                        list,
                        walletAndAssets.wallet,
                        isTransactionsListVisible,
                        isBalanceVisible,
                        walletAndAssets.transactions,
                        walletAndAssets.pendingTransactions,
                        walletAndAssets.address,
                        walletAndAssets.syncStatus,
                        assetNetwork
                    )

                    itemsBuilder.addBalance(list, selectedWallet, isBalanceVisible)
                    TransactionItemsBuilder.addFooter(list, walletAndAssets)
                    itemsBuilder.addDetailInfo(list, detailInfo)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        return list
    }
}
