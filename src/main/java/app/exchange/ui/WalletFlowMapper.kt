/*
 * Each single-value apply builds a Single from one stream value. It ends in SingleOnErrorReturn
 * with a fallback built from that value, so a failed lookup emits the fallback instead of an
 * error. The three-value apply and e use subject as a pair of options result and rate type state,
 * and function as a SubmitCalculatorEvent. subject and function hold different things depending on
 * which constructor ran. Each instance must be used only on the path that matches what it stores.
 */
package app.exchange.ui

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import app.analytics.AnalyticsFunctions
import app.analytics.AnalyticsParams as AssetParamsAnalytics
import app.balance.BalanceSendViewModel
import app.common.FeeState
import app.common.OptionsResult
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.AssetWithPrice
import app.exchange.jalveno.OptionsEntity
import app.exchange3.ExchangeAsset
import app.exchange3.ExchangeCollectorModel
import app.exchange3.selectedAsset
import app.fallback.ErrorFallbacks
import app.handlers.BalanceHandler
import app.orders.OrderTx
import price.PriceData
import app.quotes.QuoteFunctions
import app.rates.RateFunctions
import app.send.SendParams
import app.exchange.ui.SendViewModel
import app.support.SupportFunctions
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.wallet10.Wallet
import java.math.BigDecimal

// Shared mapper: variant 1 maps a wallet, the other variants map an order transaction;
// [e] reports the calculator submit with the selected rate.
@Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS", "UPPER_BOUND_VIOLATED")
class WalletFlowMapper : io.reactivex.rxjava3.functions.Function<Any?, Any?>, io.reactivex.rxjava3.functions.Function3<Any?, Any?, Any?, Any> {

    val variant: Int
    val subject: Any?
    val function: Any?

    constructor(subject: Any?, function: Function<*>, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.function = function
    }

    /**
     * Sets variant 3. Stores the camera quirk found through DeviceQuirks, which may be null, and a
     * SupportFunctions built from id.
     */
    constructor(id: String) {
        variant = 3
        subject = DeviceQuirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        function = SupportFunctions(id, 12)
    }

    override fun apply(value: Any?): Any? = when (variant) {
        1 -> {
            val wallet = value as Wallet
            // The balance is fetched by the wallet's unique id. It then passes through function,
            // cast to BalanceHandler, and is mapped together with the wallet.
            val balance = (subject as BalanceSendViewModel).walletRepository.getBalance(wallet.uniqueId())
            val flatMapped = wn.i_2(balance, RateFunctions(function as BalanceHandler, 8))
            val mapped = wn.k_2(flatMapped, AnalyticsFunctions(wallet, 14))
            // If the balance chain fails, the Single emits the ErrorFallbacks value built from the
            // wallet.
            io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(mapped, ErrorFallbacks(wallet, 3), null)
        }
        else -> {
            val orderTx = value as OrderTx
            val viewModel = subject as SendViewModel
            // Here subject must be a SendViewModel and function must be SendParams. The assets
            // stream is turned into an Observable before it is wrapped into a Single.
            val assets = viewModel.networkStatus.observeAssets().toObservable()
            val single = vn.n_2(assets)
            val quote = QuoteFunctions(1, viewModel, function as SendParams, orderTx)
            val mapped = wn.k_2(single, quote).map(AnalyticsFunctions(orderTx, 17))
            io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(mapped, ErrorFallbacks(orderTx, 4), null)
        }
    }

    fun e(from: Any?, to: Any?, model: Any?): Any? {
        val assetParamsFrom = from as AssetParamsAnalytics
        val assetParamsTo = to as AssetParamsAnalytics
        val collectorModel = model as ExchangeCollectorModel
        // A null subject throws here. Its first item must be an OptionsResult and its second a
        // FeeState that holds the selected rate type.
        val pair = (subject as Pair<*, *>?)!!
        val optionsResult = pair.first as OptionsResult<*>
        val rateTypeState = pair.second as FeeState<*>
        val optionsEntity = optionsResult.data as OptionsEntity?
        // The option whose rate matches the selected rate type
        val option = optionsEntity?.options?.firstOrNull { it.rate.rateType == rateTypeState.value }
        // With no options, or no option matching the rate type, amountFrom becomes an empty string
        // and the report is still sent.
        val amountFromValue = option?.rate?.amountFrom
        val amountFrom = if (amountFromValue != null) formatTrimmed(amountFromValue, 0, 7) else ""
        val exchangeAsset = collectorModel.selectedAsset.value as ExchangeAsset?
        val asset = exchangeAsset!!.asset.value as AssetWithPrice?
        val price: BigDecimal = if (asset!!.price.isLoaded) {
            (asset.price.data as PriceData?)!!.usdPrice
        } else {
            // With a zero price and a matching option, amountUsd is a formatted zero, not an empty
            // string. For example, amountValue 2.5 times 0 gives 0.
            BigDecimal.ZERO
        }
        // For example, amountValue 2 with a usdPrice of 30 gives 60 before formatSigned. With no
        // matching option, amountUsd is an empty string.
        val amountUsd = option?.rate?.amountValue?.multiply(price)?.let { formatSigned(it, false, 7) } ?: ""
        (function as SubmitCalculatorEvent).invoke(
            assetParamsFrom,
            assetParamsTo,
            amountFrom,
            amountUsd,
            rateTypeState.value!! as AssetType
        )
        // Always returns Unit, so the !! in the three-value apply never throws.
        return Unit
    }

    /** Single.zip's three values (app.gateway.PairTransformer kind 1): the calculator submit report, [e]. */
    override fun apply(t1: Any?, t2: Any?, t3: Any?): Any = e(t1, t2, t3)!!
}
