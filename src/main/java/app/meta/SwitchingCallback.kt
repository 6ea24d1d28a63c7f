/*
 * One class serves several RxJava callback interfaces, and each entry point casts the stored
 * target to the type it needs. The kind value set at construction picks the branch of the
 * single-argument apply: 1 merges a picked date into a calendar range, 2 builds a combined
 * parameter stream, 7 appends a custom fee level, and any other value finalizes a bitcoin send.
 * The other entry points never read kind and depend only on target: the two-argument apply formats
 * a fee line, the seven-argument apply builds exchange screen items, accept pushes a list into
 * settings, and test filters booleans. The options-string constructor makes target a map that
 * getBooleanOption reads, so that method only works on instances built that way.
 */
package app.meta

import app.base.ActionUtils
import app.buy.model.AvailableFiat
import actions.ExchangeViewModel
import app.exchange.mapper.ProviderComparator
import app.exchange.ui2.AssetSelectorDataModel
import app.exchange.ui2.BuyErrorTextUiModel
import app.exchange.ui2.BuyOfferModel
import app.exchange.ui2.CountrySelectorDataModel
import app.exchange.model.ExchangeItems
import app.exchange.ui2.InputUiModel.CurrencyInputUiModel
import app.exchange.ui2.InputUiModel.IdInputUiModel as PlaceholderUiModel
import app.exchange.model.OfferState
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.RegionTextUiModel
import app.exchange.ui2.SelectedProviderItem
import app.exchange.ui2.TextItemUiModel.EmptyTextUiModel
import app.exchange.ui2.TextItemUiModel.TextUiModel
import app.bundle.formatTrimmed as formatCrypto
import app.bundle.formatSigned as formatFiat
import app.bundle.orFalse
import app.fee.FeeLevel
import app.base.BasePresenter as FeeViewModel
import app.filter.FilterCalendarDateModel
import filter.parameter.ResourceFilterParameterPresenter
import app.media.ImageUrls
import app.rx.ObservableUtil
import app.send.bitcoin.ReceiptMapper
import currency3.SendBtcTransaction as SendBtcUseCase
import app.send.bitcoin.sendBtcTransactionFinalize
import app.wallet.sync.SyncStateFactory as FeeFormatter
import app.state.Optional
import common.ConfigState.EmptyResult
import common.ConfigState.SwapIdle
import common.ConfigState.SwapLoading
import common.ConfigState.SwapReady
import app.text.Codec
import app.ui.walletconnect.WcRequestPm
import app.wallet10.Wallet
import wallet.bitcoin2.BitcoinTxReceipt
import wallet.bitcoin2.TaggedAmount
import io.noone.androidwallet.ui.settings.general.GeneralSettingsViewModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function7
import io.reactivex.rxjava3.functions.Predicate
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.rx3.rxSingle

/**
 * Every overload casts target without checking, so calling an entry point whose expected target
 * type differs from the one supplied throws ClassCastException.
 */
class SwitchingCallback : Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    Predicate<Any>,
    Consumer<Any>,
    Function7<Any, Any, Any, Any, Any, Any, Any, Any> {
    /**
     * Read only by the single-argument apply; the options constructor sets it to 0, which falls
     * into that method's bitcoin-finalize branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the context object for whichever entry point is used: a formatter, a date, a
     * presenter, a view model, a use case, or the parsed option map.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun apply(p1: Any, p2: Any): Any {
        val parentWallet = p1 as Wallet
        val feeValue = p2 as BigDecimal
        // The format string comes from the target's context, so target must be the fee formatter
        // for this overload; it receives four arguments in the order below.
        val format = (target as FeeFormatter).context.getString(2131951944)
        // Fiat value is fee times the wallet's fiat rate, e.g. a fee of 0.0002 at a rate of 50000
        // gives 10.
        val fiatValue = feeValue.multiply(parentWallet.fiatRate)
        return String.format(
            format,
            feeValue.formatCrypto(0, 7),
            parentWallet.ticker,
            parentWallet.fiatSymbol,
            fiatValue.formatFiat(false, 7)
        )
    }

    // Parses "name=value" pairs separated by ';'.
    constructor(options: String) {
        // kind is unused for option instances; getBooleanOption reads target, so an empty options
        // string leaves the map empty and every lookup returns its default.
        kind = 0
        val optionMap = HashMap<String, String>()
        target = optionMap
        val parts = if (options.isNotEmpty()) when {
            options.isEmpty() -> arrayOf("")
            else -> sequence {
                // Splits on every ';' and keeps empty pieces: "a=1;;b=0" yields "a=1", "" and
                // "b=0", and an empty piece, as also produced by a trailing ';', has no '=' and
                // throws below.
                var i = 0
                do {
                    val j = options.indexOf(';', i)
                    if (j < 0) {
                        yield(options.substring(i))
                        break
                    }
                    yield(options.substring(i, j))
                    i = j + 1
                } while (true)
            }.toList().toTypedArray()
        } else null
        if (parts != null) {
            for (option in parts) {
                // Only the first '=' separates name from value, so "k=a=b" maps k to "a=b".
                val sep = option.indexOf('=')
                if (sep < 0) {
                    throw IllegalArgumentException("Invalid options String: $options")
                }
                // Names are decoded when stored and values only when looked up; a repeated name
                // keeps its last value.
                val name = Codec.decode(option.substring(0, sep))
                val value = option.substring(sep + 1)
                optionMap.put(name, value)
            }
        }
    }

    override fun apply(v: Any): Any {
        when (kind) {
            1 -> {
                v as Optional<*>
                // Merges the picked day d into the current range: with no range, or a range
                // spanning different days, it restarts as the single day d; with a single-day
                // range it extends toward d. E.g. start=end=10th with d=5th gives 5th..10th, and
                // d=15th gives 10th..15th.
                val d = target as LocalDate
                return when (v.isValid) {
                    true -> {
                        val v = v.value as FilterCalendarDateModel
                        v
                            .run {
                                when (endDay == startDay) {
                                    false -> FilterCalendarDateModel(d, d)
                                    else -> when {
                                        startDay > d -> FilterCalendarDateModel(
                                            startDay = d,
                                            endDay = startDay,
                                        )
                                        else -> FilterCalendarDateModel(
                                            startDay = startDay,
                                            endDay = d,
                                        )
                                    }
                                }
                            }
                    }
                    else -> FilterCalendarDateModel(d, d)
                }
            }
            2 -> {
                v as Unit
                // Both inputs to ObservableUtil.combine are the same parameters subject; the Unit
                // trigger value is not used.
                val vp = target as ResourceFilterParameterPresenter
                val subject = vp.parametersSubject
                return ObservableUtil.combine(subject, subject)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val sources = v as MutableList<TaggedAmount>
                // Mutates and returns the incoming list, appending one custom-level entry after
                // the given ones; the target cast has no other use than to require that type.
                val custom = TaggedAmount(1, FeeLevel.CUSTOM)
                target as FeeViewModel
                sources.add(custom)
                return sources
            }
            else -> {
                // Reached by every kind other than 1, 2 and 7, including 0; finalization runs
                // inside a coroutine-backed Single and its result is mapped with the original
                // receipt.
                val r = v as BitcoinTxReceipt
                val useCase = target as SendBtcUseCase
                return rxSingle {
                    sendBtcTransactionFinalize(useCase, r)
                }.map(ReceiptMapper(r))
            }
        }
    }

    fun getBooleanOption(name: String, default: Boolean): Boolean {
        // The name is decoded the same way the constructor decoded keys, so lookups match stored
        // names.
        val key = Codec.decode(name)
        @Suppress("UNCHECKED_CAST")
        val options = target as HashMap<String, String>
        if (options.containsKey(key)) {
            val value = Codec.decode(options[key] as String)
            // Only "1", "yes", "on" or "true", compared case-sensitively, count as true; any other
            // present value, such as "TRUE" or "0", returns false rather than the default.
            return value == "1" || value == "yes" ||
                    value == "on" || value == "true"
        }
        return default
    }

    override fun accept(v: Any) {
        // The list is pushed as-is into the settings items; target must be the general settings
        // view model.
        v as List<*>
        (target as GeneralSettingsViewModel).settingsItems.setValue(v)
    }

    // Builds the exchange screen items from the current selections and offer state.
    override fun apply(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any,
        p5: Any,
        p6: Any,
        p7: Any
    ): Any {
        // Inputs by position: p1 country, p2 state (checked only for presence), p3 fiat, p4 asset,
        // p5 amount text, p6 offer state, p7 selected offer; all but p6 are Optional wrappers.
        p1 as Optional<*>
        p2 as Optional<*>
        p3 as Optional<*>
        p4 as Optional<*>
        p5 as Optional<*>
        val offerState = p6 as OfferState?
        p7 as Optional<*>
        val vm = target as ExchangeViewModel
        val selectedCountry = p1.value as CountrySelectorDataModel?
        val areStatesValid = selectedCountry?.country
            ?.states
            ?.takeUnless { it.isEmpty() }
            ?.let {
                p2.isValid
            }
            ?: true
        // Input actions stay disabled until country, any required state, fiat and asset are all
        // present.
        val enableAssetSelector = p1.isValid &&
                areStatesValid &&
                p3.isValid &&
                p4.isValid
        val selectedOffer = p7.value as BuyOfferModel?
        val errorDetails = selectedOffer?.providerName ?: ""
        val terms = selectedOffer?.termsOfUseUrl ?: ""
        val privacy = selectedOffer?.privacyPolicyUrl ?: ""
        val imageUrl = selectedOffer?.provider ?: ""
        // Side effect on each call with an offer: provider details are pushed to the view model
        // before any items are built.
        if (selectedOffer != null) {
            ActionUtils.consume(
                vm.refreshState, ProviderSelectorDataModel(
                    imageUrl = imageUrl,
                    name = errorDetails,
                    termsOfUseUrl = terms,
                    privacyPolicyUrl = privacy
                )
            )
        }
        // The loading subject receives a value on each call, including when no offer is selected.
        vm.loadingSubject.accept(selectedOffer?.confirmedOffer.orFalse())
        val selectedFiat = p3.value as AvailableFiat?
        val selectedAsset = p4.value as AssetSelectorDataModel?
        val amount = p5.value as String?
        val state = offerState!!
        val mapper = vm.exchangeMapper
        val res = mapper.resources
        // Loaded builds rows from the selections; Empty shows two placeholders and an empty
        // provider slot regardless of selections; Error shows a fixed disabled layout that keeps
        // only the typed amount.
        return when (state) {
            is OfferState.Loaded -> {
                val fiatLogo = when {
                    selectedFiat == null -> null
                    else -> ImageUrls(
                        lightLogo = selectedFiat.logo,
                        darkLogo = selectedFiat.logo
                    )
                }
                // Without a chosen fiat the code falls back to a resource string, and the same
                // resource id stands in for the asset header.
                val fiatCurrencyCode = selectedFiat?.code ?: res.getString(2131952397)
                // A missing or blank confirm error leaves the fiat error row out.
                val withConfirmError = selectedOffer?.amountConfirmError?.isNotBlank() ?: false
                val confirmError = selectedOffer?.amountConfirmError.let {
                    if (it == null) {
                        ""
                    } else {
                        it
                    }
                }
                val currentAmount = amount ?: ""
                val fiat = CurrencyInputUiModel.FiatInputUiModel(
                    logo = fiatLogo,
                    currencyCode = fiatCurrencyCode,
                    currencyValue = currentAmount,
                    action = enableAssetSelector,
                    errorEnabled = withConfirmError,
                    20,
                )
                // errorDetails drops the first four characters, clamped to the length: "ABCDerror"
                // gives "error", and a three-character message gives "".
                val fiatErrorModel = when {
                    withConfirmError -> BuyErrorTextUiModel(
                        textError = confirmError,
                        imageUrl = null,
                        errorDetails = confirmError.substring(
                            minOf(4, confirmError.length),
                            confirmError.length
                        ),
                        6,
                    )
                    else -> null
                }

                val assetLogo = when {
                    selectedAsset == null -> null
                    else -> selectedAsset.asset.let {
                        ImageUrls(
                            lightLogo = it.lightLogo,
                            darkLogo = it.darkLogo
                        )
                    }
                }
                val walletIcon = selectedAsset?.wallet?.value?.logo
                val walletHeaderText = selectedAsset?.asset?.shortName ?: res.getString(2131952397)
                val selectExchangeCoin = selectedAsset?.asset?.familyName
                // With no offer the exchange value shows SwapIdle.
                val exchangeInputValue = selectedOffer?.exchangeValue ?: SwapIdle
                val withExchangeAmountError = selectedOffer?.exchangeAmountError?.isNotBlank() ?: false
                val exchangeAmountError = selectedOffer?.exchangeAmountError ?: ""
                val exchange = CurrencyInputUiModel.AssetInputUiModel(
                    logo = assetLogo,
                    walletIcon = walletIcon,
                    walletHeaderText = walletHeaderText,
                    selectExchangeCoin = selectExchangeCoin,
                    exchangeInputValue = exchangeInputValue,
                    errorEnabled = withExchangeAmountError,
                )
                val exchangeErrorModel = when {
                    withExchangeAmountError -> BuyErrorTextUiModel(
                        textError = exchangeAmountError,
                        imageUrl = null,
                        errorDetails = null,
                        14,
                    )
                    else -> null
                }

                val b = selectedOffer?.swapResult ?: SwapIdle
                // Ready shows its data as text, cast to String so other data types throw; either
                // loading state shows an empty row; empty or idle omit the row.
                val swapResultModel = when (b) {
                    is SwapReady -> TextUiModel(
                        text = b.data as String,
                        textAttrs = 16842806
                    )
                    is SwapLoading, is common.ConfigState.Loading -> EmptyTextUiModel.EMPTY
                    is EmptyResult, is SwapIdle -> null
                }

                val isSelectedProviderLoading = selectedOffer?.isProviderLoading ?: false
                val selectedProviderName = selectedOffer?.providerName
                val errorProvider = selectedOffer?.errorProvider
                // The provider item appears only once a name exists and loading is over; a null
                // provider list becomes empty before sorting by ProviderComparator.
                val selectedProviderItem = when {
                    selectedProviderName != null && !isSelectedProviderLoading -> SelectedProviderItem.SelectedProviderData(
                        selectedProviderName = selectedProviderName,
                        selectedProviderImage = selectedOffer!!.selectedProviderImage,
                        providersList = (selectedOffer.providersList ?: emptyList())
                            .sortedWith(ProviderComparator())
                    )
                    else -> null
                }
                val errorProviderItem = when {
                    // An error image url, when present, serves as both light and dark logo.
                    errorProvider != null -> errorProvider.message.let {
                        BuyErrorTextUiModel(
                            textError = it,
                            imageUrl = errorProvider.imageUrl?.let { url -> ImageUrls(url, url) },
                            errorDetails = null,
                            12,
                        )
                    }
                    else -> null
                }

                // listOfNotNull drops absent rows while keeping order: fiat, its error, asset, its
                // error, swap result, provider, provider error.
                ExchangeItems(
                    listOfNotNull(
                        fiat,
                        fiatErrorModel,
                        exchange,
                        exchangeErrorModel,
                        swapResultModel,
                        selectedProviderItem,
                        errorProviderItem,
                    )
                )
            }
            is OfferState.Empty -> ExchangeItems(
                listOf(
                    PlaceholderUiModel(2131952577),
                    PlaceholderUiModel(2131952575),
                    SelectedProviderItem.SelectedProviderEmptyItem,
                )
            )
            is OfferState.Error -> {
                // Only the typed amount carries into the error layout; logos, codes and selector
                // actions are reset.
                val currentAmount = amount ?: ""

                ExchangeItems(
                    listOf(
                        TextUiModel(
                            text = res.getString(2131952105),
                            textAttrs = 16842808
                        ),
                        RegionTextUiModel.RegionNameUiModel(res.getString(2131952395)),
                        CurrencyInputUiModel.FiatInputUiModel(
                            logo = null,
                            currencyCode = res.getString(2131952397),
                            currencyValue = currentAmount,
                            action = false,
                            errorEnabled = false,
                            278,
                        ),
                        CurrencyInputUiModel.AssetInputUiModel(
                            logo = null,
                            walletIcon = null,
                            walletHeaderText =
                            res.getString(2131952397),
                            selectExchangeCoin = null,
                            exchangeInputValue = SwapIdle,
                            errorEnabled = false,
                        ),
                    )
                )
            }
        }
    }

    override fun test(p1: Any): Boolean {
        // Passes only true values whose request is not internal; a non-Boolean item throws
        // ClassCastException.
        return p1 as Boolean && !(target as WcRequestPm).isInternal
    }
}
