package tx

import actions.ExchangeViewModel
import app.api3.HistoryRepository
import app.asset2.PriceMarketZipper
import app.asset4.Asset
import app.backupscreen.BackupViewModel2
import app.common.Loadable
import app.evm.data.EvmDataGateway
import app.exchange.jalveno.PreviewSelectorEntity
import app.exchange.ui.SendViewModel
import app.home.BalanceViewModel
import app.mainscreen.MainPresenter
import app.mainscreen.WalletOptionMapper
import app.market.MarketStats
import app.media.ImageUrls
import app.presentation.ResourcesRepositoryHolder
import app.pricing.HistoricalFiatPrice
import app.wallet.balance.PriceHistoryCache
import app.wallet10.Wallet
import app.alerts2.Period
import common.Optional
import dialogs.MarketSearchDataModel
import fees.FeeEstimator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.rxSingle
import me.dmdev.rxpm.Command
import swap.SwapViewModel
import java.math.BigDecimal
import java.math.BigInteger

/*
 * The members tx.WalletTransactionHelper's kinds read, under the names it reads them by, over what the built classes hold.
 */

// RxJava's operators under the short names the merged class calls them by.

/** map. */
fun <T : Any, R : Any> Observable<T>.i(mapper: Function<in T, out R>): Observable<R> = map(mapper)

/** map. */
fun <T : Any, R : Any> Single<T>.i(mapper: Function<in T, out R>): Single<R> = map(mapper)

/** Only values that differ from the one before. */
fun <T : Any> Observable<T>.r(): Observable<T> = distinctUntilChanged()

/** The Single as an Observable. */
fun <T : Any> Single<T>.r(): Observable<T> = toObservable()

/** An error replaced by [fallback]'s value, so a zip the stream is part of still emits. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.w(fallback: Function<in Throwable, out Any>): Observable<T> =
    onErrorReturn { fallback.apply(it) as T }

/** The stream of a command's values. */
fun <T : Any> Command<T>.observe(): Observable<T> = observable

// Kind 2: an asset's one-day price history with its market figures.

/** The price history of [assetId] over [period]. */
fun PriceHistoryCache.loadHistory(period: Period, assetId: String): Single<List<HistoricalFiatPrice>> =
    getPriceHistory(period, assetId)

/** The market figures of [assetId], empty while none is stored. */
fun HistoryRepository.observe(assetId: String): Flow<Loadable<MarketStats>> =
    observeEntityByAssetId(assetId).map { market -> Loadable(market.value?.let { MarketStats(it) }) }

/** The zipper as the Java-facing INSTANCE. */
val PriceMarketZipper.INSTANCE: PriceMarketZipper get() = this

// Kind 3: the calendar filter's range.

/** The chosen range of the calendar filter. */
val BalanceViewModel.balanceState get() = screenDataRelay

// Kind 5: the backup screen's messages.

/** What the backup screen reports (its errors). */
val BackupViewModel2.messageState: Command<Throwable> get() = errorEvents

// Kind 11: the main screen's receive button.

/** Where the main screen's wallets come from. */
val MainPresenter.selectedWalletProvider get() = walletChangesSource

/** The first wallet of a list, as the Java-facing INSTANCE. */
val WalletOptionMapper.INSTANCE: WalletOptionMapper get() = this

// Kind 13: the EVM gas price of an asset's network.

/** The EVM node that gives the network's gas price. */
val FeeEstimator.gasPriceOracle: EvmDataGateway get() = evmGateway

/** The current gas price (wei) of [asset]'s EVM network. */
fun EvmDataGateway.estimate(asset: Asset): Single<BigInteger> =
    rxSingle { getGasPrice(requireNotNull(asset.evm) { "${asset.identifier} is no EVM asset" }.chainId) }

// The market search filter.

/** The model's name and short name, as the search filter reads them. */
val MarketSearchDataModel.data: MarketSearchDataModel get() = this

// Kind 8: the swap send screen's preset.

/** The selectors of the send screen (its swap model). */
val SendViewModel.walletSelector: SwapViewModel get() = interactor

/** The wallet sent from. */
val SwapViewModel.selectedWallet get() = walletSubject

/** The chosen asset type. */
val SendViewModel.selectedOption get() = selectedTypeRelay

/** The screen's loading flag. */
val SendViewModel.loading get() = loadingState

/** The preset's asset to get. */
val PreviewSelectorEntity.asset: Optional<Asset> get() = getAsset

/** The preset's wallet to send from. */
val PreviewSelectorEntity.selectedWallet: Optional<Wallet> get() = sendWallet

/** The preset's asset type. */
val PreviewSelectorEntity.option get() = selectedOption

/** The id of the asset held, none when empty. */
val Optional<Asset>.id: String? get() = value?.id

// Kind 9: the buy form's amount.

/** The amount field of the buy form. */
internal val ExchangeViewModel.inputField get() = inputProcessor

// The wallet list's rows (Function4).

/** The texts of the wallet list. */
val ResourcesRepositoryHolder.resources get() = resourcesRepository

/** The wallet's light icon. */
fun Wallet.imageUrl(): String = lightIconUrl

/** The wallet's dark icon, shown while the light one loads. */
fun Wallet.placeholderUrl(): String = darkIconUrl

/** The row's title: the wallet's name (searched). */
fun Wallet.address(): String = name

/** The wallet's ticker (searched, shown after the balance). */
fun Wallet.label(): String = shortName

/** The balance the row shows. */
fun Wallet.fingerprint(): BigDecimal = balance

/** The network the wallet's asset lives on, with its icon. */
fun Wallet.blockchain(): WalletNetwork = WalletNetwork(additionalIcons)

/** A wallet's network and its icon (the small badge of a wallet row). */
data class WalletNetwork(val imageUrls: ImageUrls?)
