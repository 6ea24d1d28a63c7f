package app.asset2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.Period
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.coin2.MarketCapLabelFormatter
import app.coin2.MaxSupplyLabelFormatter
import app.coin2.RepositoryHolder
import app.coin2.VolumeLabelFormatter
import app.gateway.MarketDataGateway
import app.models.ChartData
import app.pricechange.PriceChangeLabels
import app.pricechange.PriceChangePercentsModel
import app.pricing.HistoricalFiatPrice
import app.trading.AvailabilityState
import app.ui.AssetDaoImpl
import app.ui.BalanceItemAdapter
import app.wallet.assets.AssetDetailsFragment
import app.wallet.details.AssetPriceSnapshot
import app.gateway.OperationResultFilter
import app.wallet.state.Requests
import app.wallet.sync.OpenCryptoOperationUseCase
import app.wallet10.ExchangeAmount
import app.wallet10.TransactionAction
import timber.log.Timber
import ui.fragment.FragmentParentResolver
import com.google.android.material.materialswitch.MaterialSwitch
import common.Optional
import dialogs.MarketViewModel
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.wallet.AssetLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import resources.ResourcesRepository
import java.math.BigDecimal

/**
 * The overview tab of an asset's details (app.wallet.assets.AssetDetailsFragment, history.OverviewTab), drawn by the first
 * commit's BalanceItemAdapter: the user's balance of the asset (when a wallet holds it), the price chart of the chosen period
 * (1D .. 1Y, from the rates service; a finger on the chart stops the list's scrolling) and the market's figures.
 */
class AssetFragment : Fragment() {

    /** True while a finger is on the chart: AssetLayoutManager then keeps the list from scrolling. */
    var isLoadingCanceled = false
    private var period = Period.ONE_DAY
    private var balanceRow: AssetDaoImpl? = null
    private var chartRow: AssetDaoImpl = AssetDaoImpl.LoadingItem(period, false, ACTIONS)
    private var figuresRow: AssetDaoImpl = AssetDaoImpl.EmptyItem
    private val adapter = BalanceItemAdapter(this)
    private val loads = CompositeDisposable()
    private var chartLoad: Disposable? = null

    private val details get() = requireParentFragment() as AssetDetailsFragment

    /** The asset screen's model as the first commit's members injector (app.di2.ItemMembersInjector) sets it; this overview reads its rows from the details screen. */
    @JvmField
    var assetPresenter: AssetsViewModel? = null
    /** [assetPresenter], under the name the period chooser's click (settings.ActionClickListener kind 2) reads. */
    val presenter get() = assetPresenter
    /** [assetPresenter] under the name the overview rows' taps read it by (app.ui.AnalyticsClickListener, app.ui.TrackingClickListener). */
    val baseViewModel: AssetsViewModel? get() = assetPresenter

    /** The screen's view binding (app.fee.FeeViewBinder kind 3 enables its action button): none, this overview draws its rows in a list. */
    val viewBinding: androidx.viewbinding.ViewBinding? get() = null
    private val market get() = details.arguments?.getParcelable<MarketViewModel>("market_view_model")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also {
            it.layoutManager = AssetLayoutManager(this)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loads.add(details.assetDetailsPm.assetRepository.combineStates().map { Optional(it.wallet) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wallet ->
                balanceRow = wallet.value?.let {
                    AssetDaoImpl.BalanceCardItem(
                        title = fiat(it.fiatSymbol, it.fiatBalance), value = "${it.balance.formatTrimmed(0, 7)} ${it.shortName}",
                        subtitle = null, hasInfo = true, lightUrl = null, darkUrl = null, image = null,
                    )
                }
                show()
            }, {}))
        loadChart()
        val assetId = details.assetDetailsPm.assetId
        viewLifecycleOwner.lifecycleScope.launch {
            val entity = runCatching { (App.appComponent.marketGatewayProvider.get() as MarketDataGateway).refreshMarketByAssetId(assetId) }.getOrNull()
                ?: return@launch
            // The figures as the first commit's market info wrote them (app.coin2's label formatters): the fiat symbol before
            // the cap and the volume, the asset's symbol after a supply.
            val texts = RepositoryHolder(ResourcesRepository(requireContext()))
            val supply = MaxSupplyLabelFormatter(texts, entity)
            figuresRow = AssetDaoImpl.InfoItem(
                title = getString(R.string.asset_market_cap), subtitle = getString(R.string.caption_ranking, entity.rank.toString()),
                value = entity.marketCap?.let(MarketCapLabelFormatter(texts, entity)) ?: "--", colorAttr = R.attr.themeprimaryText,
                iconRes = R.drawable.btn_chart, actionText = "",
                extraOne = getString(R.string.asset_volume_24h, entity.volume?.let(VolumeLabelFormatter(texts, AssetPriceSnapshot(emptyList(), entity))) ?: "--"),
                extraTwo = getString(R.string.asset_total_supply, entity.totalSupply?.let(supply) ?: "--"),
                extraThree = getString(R.string.asset_max_supply, entity.maxSupply?.let(supply) ?: "--"), extraFour = "",
            )
            show()
        }
    }

    /** Loads the chart's prices for [period]: the chart row shows its loader, then the prices or the failure. */
    private fun loadChart() {
        chartLoad?.let { loads.remove(it) }
        chartRow = AssetDaoImpl.LoadingItem(period, false, ACTIONS)
        show()
        val market = market
        loads.add(App.appComponent.priceGatewayProvider.get().observePriceHistory(period, details.assetDetailsPm.assetId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ prices -> chartRow = chartItem(prices, market); show() }, {
                chartRow = AssetDaoImpl.ErrorItem(market?.price ?: "", market?.lightIconUrl, market?.darkIconUrl, null, period, false, ACTIONS)
                show()
            }).also { chartLoad = it })
    }

    private fun chartItem(prices: List<HistoricalFiatPrice>, market: MarketViewModel?): AssetDaoImpl {
        if (prices.isEmpty()) {
            return AssetDaoImpl.ResultItem(market?.price ?: "", market?.lightIconUrl, market?.darkIconUrl, null, period, false, ACTIONS)
        }
        val labels = PriceChangeLabels().apply {
            upLabel = getString(R.string.graph_profit)
            downLabel = getString(R.string.graph_loss)
        }
        val change = if (prices.first().fiatPrice.signum() == 0) PriceChangePercentsModel.PriceChangeFactory.fromChange(0f, labels)
        else PriceChangePercentsModel.PriceChangeFactory.fromHistory(prices, labels)
        val last = prices.last()
        return AssetDaoImpl.ChartItem(
            title = fiat(last.fiatSymbol, last.fiatPrice), valueLabel = last.fiatSymbol, percentChange = change,
            history = ChartData(prices.map { ChartData.Point(it.timestamp.toFloat(), it.fiatPrice) }),
            lightUrl = market?.lightIconUrl, darkUrl = market?.darkIconUrl, image = null, period = period, showPeriods = false, availability = ACTIONS,
        )
    }

    private fun show() = adapter.submitList(listOfNotNull(balanceRow, chartRow, figuresRow))

    /** A period's radio button (the chart row's selectPeriod, read backwards) loads that period's prices. */
    fun onPeriodSelected(id: Int) = onPeriodSelected(
        when (id) {
            R.id.radioFour -> Period.ONE_YEAR
            R.id.radioFive -> Period.SIX_MONTH
            R.id.radioTwo -> Period.ONE_MONTH
            R.id.radioThree -> Period.ONE_WEEK
            else -> Period.ONE_DAY
        }
    )

    /** A period chosen by name (the first commit's app.ui.OneDayClickListener): loads its prices. */
    fun onPeriodSelected(period: Period) {
        this.period = period
        loadChart()
    }

    /** A finger on the chart (true) or lifted (false). */
    fun setLoading(isLoading: Boolean) {
        isLoadingCanceled = isLoading
    }

    /** The chart row's panel shown when the period has no prices: a tap loads them again. */
    fun showAssetDetails() = loadChart()

    // The adapter's other rows and actions (the settings rows it also draws, the liquidity hint, the sources button): this
    // overview lists none of them, so nothing calls these.
    fun showWeb3LiquidityInfoModal() = Unit
    fun toggleBackupState() = Unit
    fun toggleBackupState(switch: MaterialSwitch) = Unit
    fun logout() = Unit
    fun showAppVersionModal() = Unit
    fun showAssetSources() = Unit

    // The chart row's Send, Buy and Swap buttons. The first commit's transaction actions carry swapped names
    // (app.asset2.TransactionResultCombiner: ReceiveAction opens the send screen); Confirm is the buy, Cancel the exchange.
    fun showWithdrawAsset() = onAction(TransactionAction.ReceiveAction)
    fun showPurchaseDialog() = onAction(TransactionAction.ConfirmAction())
    fun showExchangeDialog() = onAction(TransactionAction.CancelAction())

    /**
     * Opens an action on this asset as a deep link's buy and exchange are opened (app.gateway.DeeplinkRouter, through the
     * first commit's OpenCryptoOperationUseCase): a buy or an exchange keeps the asset in the selected-wallet repository
     * and opens its screen; a send waits for its wallet's sync, which is asked for here. The screen goes up to the activity.
     */
    fun onAction(action: TransactionAction) {
        val root = App.appComponent
        val syncManager = root.dataStoreProvider.get()
        val useCase = OpenCryptoOperationUseCase(root.assetsGatewayProvider.get(), syncManager, root.walletsRepositoryProvider.get(),
            root.selectedWalletProvider.get())
        // No amount: the buy form then takes its default amount and fiat, the exchange its first other wallet.
        val amount = if (action is TransactionAction.CancelAction) ExchangeAmount.YouGetAmount("", "") else ExchangeAmount.FiatAmount("", "")
        var syncAsked = false
        loads.add(useCase.openCryptoOperation(action, details.assetDetailsPm.assetId, amount)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A run's end makes the use case check the wallet (WaitThenCheckFlow), and sync it when it is not synced.
                if (it == OpenCryptoOperationUseCase.OpenCryptoState.StartOpeningProcessState && !syncAsked) {
                    syncAsked = true
                    syncManager.requestSync(Requests.WalletRequest(Requests()))
                }
            }
            .filter(OperationResultFilter)
            .firstElement()
            .subscribe({ state ->
                (state as? OpenCryptoOperationUseCase.OpenCryptoState.ShowScreenState)?.let { FragmentParentResolver(this).dispatch(it.screen) }
            }, Timber::e))
    }

    override fun onDestroyView() {
        loads.clear()
        super.onDestroyView()
    }

    /** A fiat amount as the first commit's wallet details wrote it (CombineFlow): separators, no trailing zeros. */
    private fun fiat(symbol: String, amount: BigDecimal): String = symbol + formatSigned(amount, false, 7)

    private companion object {
        // The chart rows' showPeriods flag shows the Sources button (updateButtons' showSources): off. Send, Buy and Swap are
        // on: the first commit's AvailableCryptoOperationGateway, which would narrow Buy and Swap to the assets its services
        // list, is out (a merged class), and both screens open with their default asset when theirs lacks this one.
        val ACTIONS = AvailabilityState(enabledOne = true, enabledTwo = true, enabledThree = true)
    }
}
