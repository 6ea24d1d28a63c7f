package actions

import analytics.AnalyticsParamProvider
import app.analytics3.AssetParamsRepositoryImpl
import app.asset4.Asset
import app.buy.Holder
import app.exchange.ui2.ProviderState
import com.jakewharton.rxrelay3.BehaviorRelay
import exchange.preview.PreviewBuilder
import io.noone.androidwallet.App
import quote.SelectionStreams
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import app.wallet3.SortComparator
import dalralix.CryptoBrareNiaDataModel
import app.base.BasePresenter
import app.bundle.formatBounded
import app.buy.BuyGateway
import app.buy.model.AvailableCountries
import app.buy.model.AvailableFiat
import app.buy.model.CreateOrderTx
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.ui2.StateSelectorDataModel
import app.exchange.ui2.PresetDataModel
import io.reactivex.rxjava3.core.Single
import app.buy.model.AvailableProvider
import app.buy.model.BuyData
import app.buy.model.CreateOrder
import app.buy.model.FetchProviders
import app.buy.model.OfferStatus
import app.data.result.PartialFeeResult
import app.exchange.model.PaymentMethod
import app.exchange.ui2.BuyErrorModel
import app.exchange.ui2.BuyErrorTextUiModel
import app.exchange.ui2.InputUiModel
import app.exchange.ui2.OfferAction
import app.exchange.ui2.PinFragment
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.SelectedProviderItem
import app.exchange.ui2.ShowSelectorModel
import app.exchange.ui2.TextItemUiModel
import app.list.LoadingItemModel
import app.media.ImageUrls
import common.ConfigState
import common.Optional
import app.wallet10.ExchangeAmount
import app.walletrepo.WalletRepository
import exchange.preview.toItem
import io.reactivex.rxjava3.core.Observable
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import messages.BuyError
import java.io.IOException as ConnectionException
import resources.ResourcesRepository
import wallets.WalletsRepository
import java.util.concurrent.TimeUnit

/**
 * Screen logic of the buy flow: the buy service's countries, fiats and assets (BuyGateway.getBuyData),
 * the providers' offers for the amount the user types (fetchProviders, 400 ms after the last key), the
 * rows of the form, the chosen provider's terms and the order (createOrder, then its payment page).
 * Every subscription goes into disposables, so all streams are tied to the model's lifetime.
 */
internal class ExchangeViewModel(
    val repository: BuyGateway,
    val resources: ResourcesRepository,
    val walletsRepository: WalletsRepository,
    /** What the screen was opened with (the buy deep link's asset and fiat amount: OpenCryptoOperationUseCase), if any. */
    val preset: WalletRepository? = null,
) : BasePresenter() {

  /** The rows of the form (BuyAdapter). */
  val loadingState = state<List<LoadingItemModel>>(listOf(TextItemUiModel.EmptyTextUiModel.EMPTY))
  /** The error under the form, with its refresh link. */
  val dialogEvents = state(BuyErrorModel())
  /** Whether an offer can be taken (the confirm button). */
  val optionsState = state(false)
  /** Whether an order is being created. */
  @JvmField val detailState = state(false)
  val selectionEvents = command<ShowSelectorModel>()
  /** The chosen provider's terms, shown before the order is made. */
  val refreshState = command<ProviderSelectorDataModel>()
  val closeEvents = command<Unit>()
  /** A page to open in the browser (app.relay.socket.EventRouter kind 7: a provider's link). */
  val openUrlEvent = command<navigation.OpenUrl>()
  /** A text to show or share (app.analytics.CallbackAdapter kind 8 hands on a present one). */
  val messageEvent = command<messages.Message>()

  /** A row's selector was tapped. */
  val inputState = action<PinFragment>()
  /** The amount typed in the fiat row. */
  val inputProcessor = action<String>()

  /** Whether an offer can be taken, and the form's row builder, as the first commit's exchange rows (app.meta.SwitchingCallback) reach them. */
  val loadingSubject get() = optionsState
  val exchangeMapper: ExchangeViewModel get() = this
  /** The form's inputs as the amount step (app.buy.Holder kind 7) reaches them. */
  val inputs: ExchangeViewModel get() = this

  /** The model under the name the preset step reads it by (app.adapters.SwapStatusAdapter). */
  val dispatcher: ExchangeViewModel get() = this

  /** Where the form's amount, fiat and asset are kept as the BUY preset (app.adapters.SwapStatusAdapter saves through it; the buy component sets none yet). */
  var api: repository.OperationPresetRepository? = null

  /** A typed amount, none for an empty field: it goes on as the typed text. */
  val amountInput = io.reactivex.rxjava3.functions.Consumer<Optional<String>> { inputProcessor.accept(it.value ?: "") }
  /** What to load again: the buy data (on resume) or the offers. */
  @JvmField val amountState = action<OfferAction>()
  /** The confirm button. */
  val quoteState = action<Unit>()
  /** The toolbar's back button. */
  val regionEvents = action<Unit>()
  /** The terms were accepted: the order is made. */
  @JvmField val submitEvents = action<String>()

  var buyData: BuyData? = null
  var country: AvailableCountries.Country? = null
  var region: AvailableCountries.Country.State? = null
  var fiat: AvailableFiat? = null
  var asset: Asset? = null
  var amount: String = ""
  var offers: PartialFeeResult<List<AvailableProvider>> = PartialFeeResult()
  /** The provider the user chose; the best offer when none. */
  var selectedProvider: String? = null

  /** The account's wallets, for the order of the asset chooser; the assets the chooser shows, in its order. */
  @Volatile var wallets: List<Wallet> = emptyList()
  var shownAssets: List<Asset> = emptyList()

  /** The running offers request, replaced by the next one. */
  var pendingRequest: Disposable? = null

  // What the first commit's buy steps (BuyResultConsumer, BuyOfferMapper, OfferStateReducer, CombineOfferInputs,
  // SubmitOrderFunction, ActionEmitter) read of the model.
  /** Whether the buy data is loaded, loading (empty) or failed. */
  val optionsSubject: BehaviorRelay<ProviderState> = BehaviorRelay.create()
  /** The last quote received, none while none is (app.wallet.request.CompositeStepHandler mode 7). */
  val quoteSubject: BehaviorRelay<Optional<*>> = BehaviorRelay.createDefault(Optional(null))
  /** The country the buy service reports as the user's (BuyData's current country). */
  var router: AvailableCountries.Country? = null
  /** Builds the offer's model from the providers' quotes. */
  val errorMapper = PreviewBuilder(resources)
  /** The provider of the last offer that carried all its terms. */
  val settingsStore = ProviderStore()
  /** The form's choices as streams: fiat, amount, country, state and asset; the buy flow's own once the screen is in one ([joinFlow]). */
  var balanceRepository = SelectionStreams.Model()
  /** The same streams, as the BUY preset step reads them (app.cylevan.RequestDispatcher kind 6). */
  val exchangeSettings get() = balanceRepository
  /** An asset's analytics parameters. */
  val analytics: AnalyticsParamProvider by lazy { AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get()) }
  /** Reports a created buy order (buy_tx_created). */
  val tracker: Holder by lazy { Holder(App.appComponent.analyticsTracker) }

  fun showError(error: Throwable, retry: OfferAction) = showError(this, error, retry)

  /**
   * The form keeps its choices in the buy flow's ([streams], app.auth3.AuthComponent.getSessionProvider), where the flow's
   * other screens read them; a country picked in the flow's country list (app.navigation.ActionDispatcher2 kind 6: the
   * country, its state, then selectionDone) becomes the form's.
   */
  fun joinFlow(streams: SelectionStreams) {
    balanceRepository = streams.model
    disposables.add(streams.selectionDone.subscribe {
      country = streams.selectedCountry.value?.value?.country ?: country
      region = streams.selectedState.value?.value?.state
      loadOffers(false)
    })
  }

  /** A typed amount (app.asset2.MultiActionHandler kind 8, as app.buy.Holder kind 7): handed to the form, and read as a number. */
  fun updateAmount(amount: String): Optional<java.math.BigDecimal> {
    amountInput.accept(Optional(amount))
    return withAmount(this, amount)
  }

  override fun onCreate() {
    super.onCreate()

    disposables.add(walletsRepository.observeAllWallets().subscribe({ wallets = it }, {}))
    disposables.add(amountState.observable.subscribe { action ->
      when (action) {
        OfferAction.BUY_DATA -> loadBuyData()
        else -> loadOffers(true)
      }
    })
    // Typing waits 400 ms; the offers are asked again for the last text only.
    disposables.add(inputProcessor.observable
        .debounce(400L, TimeUnit.MILLISECONDS, Schedulers.computation())
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { text ->
          amount = text
          loadOffers(false)
        })
    disposables.add(inputState.observable.subscribe { kind ->
      val title = when (kind) {
        PinFragment.COUNTRY -> resources.getString(R.string.buy_region)
        PinFragment.FIAT -> resources.getString(R.string.fiat)
        PinFragment.ASSET -> resources.getString(R.string.crypto)
      }
      selectionEvents.accept(ShowSelectorModel(title, kind))
    })
    disposables.add(quoteState.observable.subscribe {
      chosenOffer()?.let {
        val terms = ProviderSelectorDataModel(it.provider, it.providerName, it.termsOfUseUrl, it.privacyPolicyUrl)
        settingsStore.save(terms)
        refreshState.accept(terms)
      }
    })
    disposables.add(submitEvents.observable.subscribe { createOrder() })
    disposables.add(regionEvents.observable.subscribe { closeEvents.accept(Unit) })
  }

  /**
   * The buy data: the first commit's ActionEmitter marks the options empty when the load starts, its BuyResultConsumer
   * keeps the options' state and the service's country and shows a failed load's error; the form takes the data.
   */
  fun loadBuyData() {
    disposables.add(repository.getBuyData(true).doOnSubscribe(ActionEmitter<Unit>(this)).subscribe { result ->
      BuyResultConsumer<Unit>(this).accept(result)
      val data = result.value
      when {
        result.isLoading && data == null -> render()
        data != null -> {
          if (buyData != data) applyBuyData(data)
        }
      }
    })
  }

  /** The service's current country and defaults, unless the user already chose. */
  fun applyBuyData(data: BuyData) {
    if (buyData == null) applyPreset(data)
    buyData = data
    country = country ?: data.availableCountries.currentCountry ?: data.availableCountries.countries.firstOrNull()
    region = region ?: data.availableCountries.currentState ?: country?.states?.firstOrNull()
    fiat = fiat ?: data.availableFiats.defaultFiat ?: data.availableFiats.fiats.firstOrNull()
    asset = asset ?: data.availableAssets.defaultAsset ?: data.availableAssets.assets.firstOrNull()
    if (amount.isBlank()) amount = data.defaultAmount
    dialogEvents.accept(BuyErrorModel())
    loadOffers(false)
  }

  /**
   * The first choices, made by the first commit's OfferStateReducer from the preset (the buy link's fiat amount and asset;
   * used once) and the service's current country and defaults: the reducer hands them to balanceRepository, where the
   * form takes them.
   */
  private fun applyPreset(data: BuyData) {
    val preset = preset
    val params = preset?.let { (Observable.wrap(it.observeItems()).blockingFirst() as Optional<*>).value as? ExchangeAmount }
    val presetAsset = preset?.let { (Observable.wrap(it.observeRates()).blockingFirst() as Optional<*>).value as? Asset }
    OfferStateReducer(data, this).apply(wallets, PresetDataModel(Optional(presetAsset), Optional(params), Optional(null)))
    preset?.clear()
    balanceRepository.run {
      country = countrySubject.value?.value?.country
      region = countrySubject.value?.value?.state
      fiat = fiatSubject.value?.value
      asset = assetSubject.value?.value?.asset
      amount = amountSubject.value?.value.orEmpty()
    }
  }

  fun loadOffers(force: Boolean) {
    val country = country ?: return
    val fiat = fiat ?: return
    val asset = asset ?: return
    pendingRequest?.dispose()
    if (amount.toBigDecimalOrNull() == null) {
      offers = PartialFeeResult()
      render()
      return
    }
    val request = FetchProviders(fiat.code, asset.identifier, amount, country.code, region?.code)
    pendingRequest = repository.fetchProviders(request, force).subscribe { result ->
      offers = result
      result.error?.let { showError(this, it, OfferAction.BUY_OFFER) } ?: dialogEvents.accept(BuyErrorModel())
      render()
    }.also { disposables.add(it) }
  }

  /** The chosen provider's offer when it can be taken, else the best one that can. */
  fun chosenOffer(): AvailableProvider? {
    val ready = offers.value.orEmpty().filter { it.status == OfferStatus.SUCCESS }
    return ready.firstOrNull { it.provider == selectedProvider } ?: ready.maxByOrNull { it.amountTo }
  }

  fun selectProvider(provider: String) {
    selectedProvider = provider
    render()
  }

  fun select(kind: PinFragment, index: Int) {
    val data = buyData ?: return
    when (kind) {
      PinFragment.COUNTRY -> {
        country = data.availableCountries.countries[index]
        region = country?.states?.firstOrNull()
      }
      PinFragment.FIAT -> fiat = data.availableFiats.fiats[index]
      PinFragment.ASSET -> asset = shownAssets[index]
    }
    loadOffers(false)
  }

  /** The names a selector of the kind lists, in the order select() takes them. */
  fun options(kind: PinFragment): List<String> {
    val data = buyData ?: return emptyList()
    return when (kind) {
      PinFragment.COUNTRY -> data.availableCountries.countries.map { it.name }
      PinFragment.FIAT -> data.availableFiats.fiats.map { "${it.code} ${it.currency}" }
      PinFragment.ASSET -> assets(data).also { shownAssets = it }.map { "${it.shortName} ${it.name}" }
    }
  }

  /**
   * The service's assets as the first commit's crypto chooser (WalletAssetPresenter) ordered them: the held ones by their
   * wallet's balance, largest first (SortComparator(1)); the assets no wallet holds, which that comparator cannot take, after.
   */
  fun assets(data: BuyData): List<Asset> {
    val all = data.availableAssets.assets
    val (held, free) = all.map { asset -> CryptoBrareNiaDataModel(asset, Optional(wallets.firstOrNull { it.assetId == asset.identifier }), FeeAssetInfo.Finder.resolve(asset, all)) }
      .partition { it.wallet.isPresent }
    return (held.sortedWith(SortComparator(1)) + free).map { it.asset }
  }

  fun render() {
    val rows = ArrayList<LoadingItemModel>()
    val fiat = fiat
    val asset = asset
    if (fiat == null || asset == null) {
      loadingState.accept(listOf(TextItemUiModel.EmptyTextUiModel.EMPTY))
      optionsState.accept(false)
      return
    }
    publishChoices(fiat, asset)
    val chosen = chosenOffer()
    rows.add(InputUiModel.CurrencyInputUiModel.FiatInputUiModel(ImageUrls(fiat.logo, fiat.logo), fiat.code, amount, true, true))
    val received: ConfigState<String> = when {
      offers.isLoading -> ConfigState.Loading()
      chosen != null -> ConfigState.SwapReady(formatBounded(chosen.amountTo))
      offers.value != null || offers.error != null -> ConfigState.EmptyResult(offers.error)
      else -> ConfigState.SwapIdle
    }
    rows.add(InputUiModel.CurrencyInputUiModel.AssetInputUiModel(ImageUrls(asset.lightLogo, asset.darkLogo), null, asset.shortName, asset.name, received, true))
    when {
      offers.isLoading -> rows.add(SelectedProviderItem.SelectedProviderEmptyItem)
      chosen != null -> rows.add(SelectedProviderItem.Data(chosen.providerName, chosen.logos, chosen.paymentMethods.map { it.toItem(null) }))
      offers.value != null -> rows.add(BuyErrorTextUiModel(offerProblem(offers.value.orEmpty())))
    }
    val place = listOfNotNull(country?.name, region?.name).joinToString(", ")
    rows.add(TextItemUiModel.TextUiModel("${resources.getString(R.string.buy_region)}: $place", android.R.attr.textColorSecondary))
    loadingState.accept(rows)
    optionsState.accept(chosen != null)
  }

  /** Why no offer can be taken: the first provider's reason. */
  fun offerProblem(all: List<AvailableProvider>): String {
    val first = all.firstOrNull() ?: return resources.getString(R.string.buy_sell_quote_error_provider_unavailable)
    return when (first.status) {
      // An amount above the provider's maximum is told its maximum, else its minimum.
      OfferStatus.OUT_OF_RANGE -> if (first.amountMax != null && amount.toBigDecimalOrNull()?.let { it > first.amountMax.toBigDecimal() } == true)
        resources.getString(R.string.international_limit_max, first.amountMax, first.fromFiat)
      else resources.getString(R.string.buy_transaction_error_you_must_payfor, first.providerName, first.amountMin ?: "", first.fromFiat)
      OfferStatus.COUNTRY_NOT_SUPPORTED -> resources.getString(R.string.buy_error_selected_country_not_support, first.providerName)
      OfferStatus.STATE_NOT_SUPPORTED -> resources.getString(R.string.buy_error_selected_state_not_support)
      OfferStatus.PAIR_NOT_FOUND -> resources.getString(R.string.buy_no_data_for_asset)
      else -> resources.getString(R.string.buy_sell_quote_error_provider_unavailable)
    }
  }

  fun createOrder() {
    val offer = chosenOffer() ?: return
    val country = country ?: return
    detailState.accept(true)
    disposables.add(walletsRepository.observeWalletsForAsset(offer.toAsset.identifier).firstOrError()
        .flatMap { wallets -> walletsRepository.getAddress(wallets.first()) }
        .flatMap { address ->
          repository.createOrder(CreateOrder(offer.provider, offer.fromFiat, offer.toAsset.identifier, amount, country.code, region?.code, address))
        }
        .flatMap(::reportOrder)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ order ->
          detailState.accept(false)
          uiEvents.accept(BuyError(order.redirectUrl))
        }, { error ->
          detailState.accept(false)
          showError(this, error, OfferAction.BUY_OFFER)
        }))
  }

  /** The form's choices, as the first commit's buy steps read them (balanceRepository's streams). */
  private fun publishChoices(fiat: AvailableFiat, asset: Asset) {
    balanceRepository.fiatSubject.accept(Optional(fiat))
    balanceRepository.amountSubject.accept(Optional(amount))
    balanceRepository.countrySubject.accept(Optional(country?.let { CountrySelectorDataModel(it, region) }))
    balanceRepository.stateSubject.accept(Optional(region?.let { StateSelectorDataModel(it) }))
    val wallet = wallets.firstOrNull { it.assetId == asset.identifier }
    balanceRepository.assetSubject.accept(Optional(AssetSelectorDataModel(asset, Optional(wallet), FeeAssetInfo.Finder.resolve(asset, buyData?.availableAssets?.assets.orEmpty()))))
  }

  /**
   * The first commit's order step (the order branch of app.asset2.MultiStepFunction): the created order is reported to
   * analytics (buy_tx_created) with the form's asset, fiat, amount and country and the chosen provider
   * (CombineOfferInputs, SubmitOrderFunction); the order goes on when the report fails (FallbackOnError).
   */
  fun reportOrder(order: CreateOrderTx): Single<CreateOrderTx> =
      balanceRepository.observe().firstOrError()
          .flatMap(CombineOfferInputs(this, SubmitOrderFunction(this), order))
          .map { order }
          .onErrorReturn(FallbackOnError(order))

  companion object {

    @JvmStatic
    fun showError(viewModel: ExchangeViewModel, error: Throwable, retry: OfferAction) {
      val resources = viewModel.resources
      // Connection failures get their own message pair; every other error falls back to the
      // generic pair.
      val (header, message) = if (error is ConnectionException) {
        resources.getString(R.string.no_connection_title) to resources.getString(R.string.no_connection_message)
      } else {
        resources.getString(R.string.exchange_error_title) to resources.getString(R.string.exchange_error_message)
            .replaceFirstChar { it.uppercase() }
      }
      // The refresh text is part of the error text: the screen makes it the link that asks again.
      val refresh = resources.getString(R.string.try_again)
      viewModel.dialogEvents.accept(BuyErrorModel(true, "$header. $message $refresh", refresh, retry))
    }

    /** A refresh of [refreshType] asks the providers for the current choice again, past the cached offers; hands [refreshType] on. */
    @JvmStatic
    fun refreshBalance(model: ExchangeViewModel, refreshType: String): String {
      model.loadOffers(true)
      return refreshType
    }

    /** The typed amount as a number, none while it is not one. */
    @JvmStatic
    fun withAmount(model: ExchangeViewModel, amount: String): Optional<java.math.BigDecimal> = Optional(amount.toBigDecimalOrNull())
  }
}

/** The offers' result as the buy steps (BuyOfferMapper) name it. */
internal typealias FeeState = PartialFeeResult<List<AvailableProvider>>
