package app.exchange.ui

import analytics.AnalyticsParamProvider
import analytics.ExchangeAnalytics
import app.analytics3.AssetParamsRepositoryImpl
import app.asset4.Asset
import app.base.BasePresenter
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.coinrate.CoinPriceDao
import app.exchange.items.CoinItemModel
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.EstimateStatus
import app.exchange.jalveno.FeeEstimate
import app.exchange.jalveno.OptionsEntity
import app.exchange.jalveno.PinFragment
import app.exchange.jalveno.JalvenoOption
import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.ui.model.ExchangeActionModel
import app.exchange.ui.model.ExchangeBtnUiState
import app.exchange.ui.model.ExchangeDescriptionUiState
import app.exchange.ui.model.ExchangeOptionModel
import app.exchange3.AmountInput
import app.exchange3.ExchangeCollectorModel
import app.exchange3.ExchangeFeeState
import app.exchange3.ExchangeInputCollectorModel
import app.exchange3.ExchangeInputState
import app.exchange3.ExchangeMessage
import app.exchange3.ListItem
import app.exchange3.PasteAction
import app.exchange3.Rate
import app.exchange3.SelectableItem
import app.exchange3.SelectorType
import app.exchange3.ShowingBrareNiaModel
import app.fee4.FeeDescription
import app.fee4.FeeDetails
import fragment.NamedFragmentHolder
import jalveno.fee.JalvenoElteTroSupportScreen
import jalveno.fee.JalvenoFixedDetailsSupportScreen
import app.media.ImageUrls
import app.utils.domain.SimpleErrorModel
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import app.walletrepo.WalletRepository
import common.Optional
import domain.SwapRepository
import exchangecontent.NewExchangeContent
import inputmodels.InputModel
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import resources.ResourcesRepository
import wallets.WalletsRepository
import java.math.BigDecimal
import price.PriceData
import state.ContentResult
import java.util.concurrent.TimeUnit

/**
 * The swap screen's model (NewExchangeFragment): the asset sent and the asset received (the account's
 * wallets; the first two to start with, each side chosen in the coin picker, swapped by the swap
 * button), the amount sent, the exchange service's quotes for it at a floating and at a fixed rate
 * (the options; the floating one chosen to start with); next opens the chosen option's details screen
 * (details.ExchangeDetailsPm), where the order is made. An exchange deep link's preset (root.selectedWalletProvider: the asset sent
 * and an ExchangeAmount.YouGetAmount) picks the pair and the amount, once.
 */
class NewExchangeViewModel(
    private val swaps: SwapRepository,
    private val wallets: WalletsRepository,
    private val resources: ResourcesRepository,
    private val preset: WalletRepository? = null,
    private val usdPrices: CoinPriceDao = App.appComponent.appDatabaseProvider.get().coinUsdRateDao,
    private val assetParams: AnalyticsParamProvider = AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get()),
) : BasePresenter() {

    /** Where the Next tap is reported (SubmitCalculatorEvent: exchange_cex_submit_calculator). */
    val exchangeAnalytics = ExchangeAnalytics(App.appComponent.analyticsTracker)

    /** The next button: the chosen option's details screen. */
    val assetRelay = action<Unit>()
    val coinClicks = action<CoinItemModel>()
    val optionClicks = action<ExchangeOptionModel>()
    val infoClicks = action<Unit>()
    val amountInput = inputControl()
    val actionClicks = action<ExchangeActionModel>()
    val retryClicks = action<Unit>()
    val swapClicks = action<Unit>()

    /** The wallet picked in the coin picker for a side. */
    val walletPicks = action<Pair<SelectorType, Wallet>>()

    val typeState = state<NewExchangeContent>()
    val optionRelay = command<ShowingBrareNiaModel>()
    val enabledState = state<ExchangeBtnUiState>(ExchangeBtnUiState.ExchangeReady)
    val loadingState = state<ExchangeDescriptionUiState>(ExchangeDescriptionUiState.Idle)

    /** The screen is built again (after a retry). */
    val amountTypeRelay = command<Unit>()

    /** The error line is hidden (the amount was changed after an error). */
    val sendAllRelay = command<Unit>()
    val balanceRelay = command<SimpleErrorModel>()

    /** The details screen of the option chosen (MainActivity opens it). */
    val detailsRelay = command<NamedFragmentHolder>()

    private var accountWallets: List<Wallet> = emptyList()
    private var send: Wallet? = null
    private var receive: Wallet? = null

    /** The wallet chosen now for a side (the coin picker marks it). */
    fun walletOf(side: SelectorType): Wallet? = if (side == SelectorType.SEND) send else receive
    /** The sent-side wallet now and after each pick or swap (the send coin selector's selected row, solana.data.SwitchSupplier's last kind). */
    fun observe(): Observable<Optional<Wallet>> =
        Observable.merge(walletPicks.observable.map { Unit }, swapClicks.observable).map { Optional(send) }.startWith(Observable.fromCallable { Optional(send) })
    /** The wallet of [asset] for a side (the sent one unless [receive]): the selector's row without a wallet picks it (wallet.WalletAssetConsumer). */
    fun update(asset: Asset, receive: Boolean): Single<Pair<SelectorType, Wallet>> =
        wallets.loadForAsset(asset).map { (if (receive) SelectorType.GET else SelectorType.SEND) to it.first() }
    private var amount = ""
    private var hardUpdate = false
    private var rateType = AssetType.FLOATING_RATE
    private var floatQuote: JalvenoFloatPriceEntity? = null
    private var fixedQuote: JalvenoFixedPriceEntity? = null
    private var quoting = false
    private var errorShown = false
    private var quote: Disposable? = null

    override fun bindStreams() {
        disposables.add(
            wallets.observeAllWallets().firstOrError()
                .map { list -> list to readPreset() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (list, preset) ->
                    accountWallets = list
                    send = list.getOrNull(0)
                    receive = list.getOrNull(1)
                    if (preset != null) applyPreset(list, preset.first, preset.second)
                    requote()
                }, ::showError)
        )
        disposables.add(coinClicks.observable.subscribe { side ->
            val title = resources.getString(if (side == SelectorType.SEND) R.string.title_send else R.string.title_get)
            val selected = if (side == SelectorType.SEND) send else receive
            optionRelay.accept(ShowingBrareNiaModel(side, title, "", selected?.id.orEmpty()))
        })
        disposables.add(walletPicks.observable.subscribe { (side, wallet) ->
            if (side == SelectorType.SEND) {
                if (receive?.id == wallet.id) receive = send
                send = wallet
            } else {
                if (send?.id == wallet.id) send = receive
                receive = wallet
            }
            requote()
        })
        disposables.add(swapClicks.observable.subscribe {
            send = receive.also { receive = send }
            requote()
        })
        disposables.add(optionClicks.observable.subscribe { type ->
            rateType = type
            render()
        })
        disposables.add(actionClicks.observable.subscribe { action ->
            val value = when (action) {
                is PasteAction.BalancePaste -> action.value
                is PasteAction.MaxPaste -> action.value
                is PasteAction.MinPaste -> action.value
                PasteAction.NoneAction -> null
            }
            if (value != null) {
                amount = value.stripTrailingZeros().toPlainString()
                hardUpdate = true
                requote()
            }
        })
        disposables.add(
            amountInput.textChanges.observable
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != amount }
                .subscribe {
                    amount = it
                    hardUpdate = false
                    if (errorShown) {
                        errorShown = false
                        sendAllRelay.accept(Unit)
                    }
                    requote()
                }
        )
        disposables.add(retryClicks.observable.subscribe {
            amountTypeRelay.accept(Unit)
            requote()
        })
        disposables.add(assetRelay.observable.subscribe { openDetails() })
    }

    /** The deep link's preset (asset sent, what to get), taken once: the first commit's WalletSelectionStep reads it so. */
    private fun readPreset(): Pair<Asset?, ExchangeAmount.YouGetAmount>? {
        val preset = preset ?: return null
        val amount = (Observable.wrap(preset.observeItems()).blockingFirst() as Optional<*>).value as? ExchangeAmount.YouGetAmount ?: return null
        val asset = (Observable.wrap(preset.observeRates()).blockingFirst() as Optional<*>).value as? Asset
        preset.clear()
        return asset to amount
    }

    /** The sent wallet of the preset's asset (if the account has one), the received one of the asset to get (another asset), the amount. */
    private fun applyPreset(list: List<Wallet>, asset: Asset?, amount: ExchangeAmount.YouGetAmount) {
        list.firstOrNull { it.assetId == asset?.identifier }?.let { send = it }
        list.firstOrNull { it.assetId == amount.youGetAssetId && it.assetId != send?.assetId }?.let { receive = it }
        if (receive?.id == send?.id) receive = list.firstOrNull { it.id != send?.id }
        this.amount = amount.amount
        hardUpdate = true
    }

    private fun amountSent(): BigDecimal? = amount.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }

    /** Asks the exchange service for both quotes of the amount sent (none without a pair and an amount). */
    private fun requote() {
        quote?.dispose()
        floatQuote = null
        fixedQuote = null
        loadingState.accept(ExchangeDescriptionUiState.Idle)
        val from = send
        val to = receive
        val value = amountSent()
        quoting = from != null && to != null && value != null
        render()
        if (from == null || to == null || value == null) return
        // One after the other: a refused amount fails the first, so only one error comes back.
        quote = swaps.getFloatPrice(from.assetId, to.assetId, value).map { it as JalvenoFloatPriceEntity }
            .flatMap { float -> swaps.getFixedPrice(from.assetId, to.assetId, value).map { float to it as JalvenoFixedPriceEntity } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (float, fixed) ->
                floatQuote = float
                fixedQuote = fixed
                quoting = false
                render()
            }, {
                quoting = false
                render()
                showError(it)
            })
        disposables.add(quote!!)
    }

    private fun chosenAmountTo(): BigDecimal? =
        if (rateType == AssetType.FIXED_RATE) fixedQuote?.amountTo else floatQuote?.amountTo

    private fun render() {
        val from = send
        val to = receive
        val sendRow = InputModel(
            hint = "0",
            state = if (from == null) ExchangeInputState.Disabled
            else ExchangeInputState.Available(amount, hardUpdate, maxFractionPart = from.decimals),
            details = if (from == null) ExchangeMessage.EmptyMessage else balanceMessage(from),
            swapItem = from.item(),
        )
        val amountTo = chosenAmountTo()
        val receiveRow = InputModel(
            hint = "0",
            state = when {
                quoting -> ExchangeInputState.Pending
                amountTo != null -> ExchangeInputState.ImmutableValue(amountTo.stripTrailingZeros().toPlainString())
                else -> ExchangeInputState.Idle
            },
            details = ExchangeMessage.EmptyMessage,
            swapItem = to.item(),
        )
        typeState.accept(NewExchangeContent(sendRow, NewExchangeContent.Swap(from != null && to != null), receiveRow, options(to)))
        enabledState.accept(if (amountTo != null) ExchangeBtnUiState.ExchangeUnavailable else ExchangeBtnUiState.ExchangeReady)
    }

    private fun balanceMessage(wallet: Wallet): ExchangeMessage {
        val balance = "${wallet.balance.stripTrailingZeros().toPlainString()} ${wallet.shortName}"
        return ExchangeMessage.Data(resources.getString(R.string.swap_balance, balance), PasteAction.BalancePaste(wallet.balance), balance)
    }

    private fun Wallet?.item(): SelectableItem =
        if (this == null) SelectableItem.NotSelected(resources.getString(R.string.swap_choose_asset))
        else SelectableItem.Data(shortName, ImageUrls(lightIconUrl, darkIconUrl), additionalIcons)

    /** The floating and the fixed rate, loading while the quotes come, each with the amount it gives and the network fee. */
    private fun options(to: Wallet?): List<ListItem> {
        if (to == null || (!quoting && floatQuote == null)) return emptyList()
        val names = listOf(
            AssetType.FLOATING_RATE to resources.getString(R.string.exchange_option_floating),
            AssetType.FIXED_RATE to resources.getString(R.string.exchange_option_fixed),
        )
        return names.mapIndexed { index, (type, name) ->
            val quote = if (type == AssetType.FIXED_RATE) fixedQuote else floatQuote
            val amountTo = quote?.amountTo
            if (quote == null || amountTo == null) ListItem.Loading(index, type, name, type == rateType)
            else {
                val text = "${amountTo.stripTrailingZeros().toPlainString()} ${to.shortName}"
                ListItem.Data(
                    index, type, name, type == rateType,
                    if (type == AssetType.FIXED_RATE) Rate.FixedRate(text) else Rate.ApproximateRate("≈ $text", true),
                    quote.networkFee?.let { ExchangeFeeState.FeeAmount(it.stripTrailingZeros().toPlainString(), to.shortName) }
                        ?: ExchangeFeeState.FeeEmpty,
                )
            }
        }
    }

    /**
     * Opens the chosen option's details screen (the first commit's JalvenoFixedDetailsSupportScreen for a fixed
     * rate, JalvenoElteTroSupportScreen for a floating one), where the order is confirmed.
     */
    private fun openDetails() {
        val from = send ?: return
        val to = receive ?: return
        val value = amountSent() ?: return
        val fee = FeeDescription(to.shortName, to.fiatPrice)
        val fixed = fixedQuote
        val float = floatQuote
        val screen = if (rateType == AssetType.FIXED_RATE && fixed != null) {
            val option = JalvenoOption(from.id, to.id, value, fixed.amountTo ?: return, fixed.id, fixed.expiredAt)
            JalvenoFixedDetailsSupportScreen(fixed.networkFee ?: BigDecimal.ZERO, fee, option)
        } else if (float != null) {
            JalvenoElteTroSupportScreen(float.networkFee ?: BigDecimal.ZERO, fee, JalvenoOption(from.id, to.id, value, float.amountTo ?: return))
        } else return
        reportSubmit(from, to, value, (if (rateType == AssetType.FIXED_RATE) fixed?.amountTo else float?.amountTo) ?: BigDecimal.ZERO)
        detailsRelay.accept(screen)
    }

    /**
     * Reports the Next tap through the first commit's WalletFlowMapper and SubmitCalculatorEvent: both assets, the amount
     * sent (at most 7 decimals) and the amount received in USD (the chosen option's amount at the asset's USD price).
     */
    private fun reportSubmit(from: Wallet, to: Wallet, amountFrom: BigDecimal, amountTo: BigDecimal) {
        val fee = (if (rateType == AssetType.FIXED_RATE) fixedQuote else floatQuote)?.networkFee ?: BigDecimal.ZERO
        val option = PinFragment(rateType, amountTo, FeeEstimate(EstimateStatus.SUCCESS, rateType, fee, null, null), amountFrom)
        val options = ContentResult(OptionsEntity(listOf(option), FeeDetails(formatSigned(fee, false, 5), amountTo.formatTrimmed(0, 5), fee, amountTo)))
        val model = Single.zip(wallets.observeAsset(to.assetId).firstOrError(), usdPrices.observeCoinPrice(to.shortName).first(emptyList())) { asset, prices ->
            val price = prices.firstOrNull()?.let { PriceData(it.id, "$", "USD", it.price, it.shortName, it.price) }
            val input = ExchangeInputCollectorModel(AmountInput.Regular(amount), Optional(from), Optional(AssetFullEntity(asset, Optional(price))), to.additionalIcons, Optional(null))
            ExchangeCollectorModel("$", Optional(rateType), Optional(input), options, false, "")
        }
        disposables.add(
            Single.zip(assetParams.getAssetParamsById(from.assetId), assetParams.getAssetParamsById(to.assetId), model,
                WalletFlowMapper(Pair(options, ContentResult(rateType)), SubmitCalculatorEvent(this), 0))
                .subscribeOn(Schedulers.io()).subscribe({}, { Logger.e(it) })
        )
    }

    /** The service's message (its answer's error) with a retry link. */
    private fun showError(error: Throwable) {
        val message = (error.cause ?: error).message ?: error.toString()
        val retry = resources.getString(R.string.retry)
        errorShown = true
        balanceRelay.accept(SimpleErrorModel(true, "$message. $retry", retry))
    }
}
