/*
 * Bundles several unrelated jobs behind one Function and Consumer type. apply picks a mapping by
 * kind and casts the untyped primary and secondary fields to whatever that branch needs. The
 * branches are a balance history request over a period, a confirmation screen state, an updated
 * exchange option list, a send call with its errors turned into a value, and a wallet sync. accept
 * and onMessage ignore kind and treat the two fields as a confirm action and view model, or as two
 * analytics receivers. The casts hold only if the creator fills the fields to match the branch
 * that will run.
 */
package app.gateway

import android.os.Bundle
import android.util.Log
import app.account.AccountProvider
import app.analytics.AnalyticsEventReceiver
import app.analytics.BreadcrumbEventReceiver
import app.analytics.CrashlyticsOriginEventReceiver
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty as EmptyCompletable
import app.confirm.ConfirmResultAction
import app.confirm.ErrorLogger
import app.confirm.ResultAppearance
import app.elneren.confirm.WpConfirmViewModel
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import app.domain.ConfirmAction
import app.alerts2.Period
import app.domain.TransactionResult
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import app.exchange.SendData
import app.elneren.confirm.ConfirmState
import app.exchangeconfirm.ExchangeConfirmViewModel
import app.util.ActionUtils.send as emitText
import app.util.ActionUtils.emitValue
import app.functions.Consumer
import app.functions.Function
import app.handlers.SendErrorHandler
import app.mappers.ResultMapper
import app.model.Coin
import app.models.AuthDestination
import app.request.SendRequest
import app.result.LoadState
import app.result.Outcome
import app.send.SendUseCase
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as ErrorReturnSingle
import app.transaction.TransactionDetails
import app.usecase.SyncWalletUseCase
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Multi-purpose function: its kind selects the mapping done in apply; it also handles confirmation
// results and routes analytics messages
class MultiActionFunction : Function<Any, Any>, Consumer<Any> {
    /**
     * Values 0, 3, 4 and 5 pick their own branches in apply. Every other value, including the 2
     * set by the no-arg constructor, takes the wallet sync branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Leaves primary and secondary null; accept then fails on its non-null cast, while onMessage
     * treats null receivers as absent.
     */
    constructor() {
        kind = 2
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val walletId = t as String
                val currentTimeMillis = System.currentTimeMillis()
                val repository = primary as BalanceRepository
                val period = secondary as Period
                // Length of the requested period; the last period covers everything up to now
                var periodMillis = 86400000L
                when (period.ordinal) {
                    0 -> periodMillis = 86400000L * 365
                    1 -> periodMillis = 86400000L * 183
                    2 -> periodMillis = 86400000L * 92
                    3 -> periodMillis = 86400000L * 31
                    4 -> periodMillis = 86400000L * 7
                    5 -> {}
                    6 -> periodMillis = currentTimeMillis
                    else -> throw NoWhenBranchMatchedException()
                }
                val from = currentTimeMillis - periodMillis
                // The pattern quotes 'Z', so the formatters are set to UTC to match that label.
                val fromDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(from))
                val toDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(currentTimeMillis))
                return repository.balanceChangeApi.getBalanceHistory(walletId, fromDate, toDate, false)
            }
            3 -> {
                val coin = t as Coin
                val stateMapper = (primary as ExchangeConfirmViewModel).stateMapper
                val outcome = secondary as Outcome<*>
                val state: ConfirmState
                if (outcome is Outcome.Success<*>) {
                    val price = coin.price
                    val details = outcome.value as TransactionDetails
                    val amount = details.amount
                    // The fiat value is the amount times the coin's price; for example, 0.5 at
                    // 40000 gives 20000.0, since BigDecimal adds the scales.
                    val fiatAmount = amount.multiply(price)
                    val resources = stateMapper.resources
                    // The amount text and the fiat text share one format string but pass their
                    // arguments in opposite order: amount then symbol, and fiat symbol then value.
                    val amountText = String.format(
                        resources.getString(2131952992),
                        formatTrimmed(amount, 0, 7),
                        coin.symbol
                    )
                    val fiatText = String.format(
                        resources.getString(2131952992),
                        coin.fiatSymbol,
                        formatSigned(fiatAmount, false, 7)
                    )
                    val id = details.id
                    // The fee text uses the symbol of the coin inside the transaction details,
                    // which need not be the coin passed in.
                    val feeText = String.format(resources.getString(2131952816), details.coin.symbol)
                    state = ConfirmState.Content(id, feeText, amountText, fiatText, coin.name, coin.iconUrl)
                } else {
                    // Any outcome other than Success or Failure throws; a Failure becomes an Error
                    // state that carries none of its details.
                    if (outcome !is Outcome.Failure<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    state = ConfirmState.Error()
                }
                return state
            }
            4 -> {
                val state = t as LoadState<*>
                val data = state.data
                // A state without data is returned as is, with isLoading unchanged.
                if (data != null) {
                    val options = (data as OptionsEntity).details.toMutableList()
                    val provider = secondary as AssetType?
                    val index = options.indexOfFirst { it.type == provider }
                    val option = options[index]
                    val estimate = options[index]
                    val amountTo = primary as BigDecimal
                    val updated = estimate.copy(amountTo = amountTo)
                    options[index] = updated
                    val feeDetails = (state.data as OptionsEntity).feeDetails
                    return state.copy(data = OptionsEntity(options, feeDetails), isLoading = false)
                }
                return state
            }
            5 -> {
                val sendData = t as SendData
                val request = primary as SendRequest
                // Writes the wallet id into the request object held in primary, so that object
                // carries the id of the latest call.
                request.walletId = sendData.walletId
                val mapped = (secondary as SendUseCase).repository.send(request)
                    .map(ResultMapper(sendData, 13))
                val errorHandler = SendErrorHandler(sendData)
                // An error from the send is passed to SendErrorHandler, and the handler's result
                // is emitted as the Single's value instead of the error.
                return ErrorReturnSingle(mapped, errorHandler, null)
            }
            else -> {
                // Expects a Pair of wallet id and item list; the account is read from the provider
                // on each call.
                val (walletId, items) = t as Pair<*, *>
                return (primary as SyncWalletUseCase).repository.sync(
                    walletId as String,
                    (secondary as AccountProvider).currentAccount(),
                    items as List<*>
                )
            }
        }
    }

    // Applies a confirmation result to the paper wallet confirmation screen
    override fun accept(t: Any) {
        // Only ordinal 1 reads the result, and the result must be non-null there. Ordinal 2 just
        // marks the screen finished, and other actions do nothing.
        val result = t as TransactionResult?
        val ordinal = (primary as ConfirmAction).ordinal
        val viewModel = secondary as WpConfirmViewModel
        if (ordinal != 1) {
            if (ordinal == 2) {
                emitValue(viewModel.isFinished, true)
            }
        } else {
            emitText(viewModel.form.codeInput, "")
            viewModel.codeRelay.accept("")
            emitValue(viewModel.isFinished, true)
            WpConfirmViewModel.clearError(viewModel)
            val message = viewModel.buildResultMessage(result!!, true)
            emitText(viewModel.resultMessage, message)
            val appearance = if (viewModel.destination is AuthDestination.PaperWallet) {
                ResultAppearance.Special
            } else {
                ResultAppearance.Default
            }
            emitValue(viewModel.resultAppearance, appearance)
            // Runs ConfirmResultAction 2500 ms later on RxJava's computation scheduler. The handle
            // is added to the view model's disposables so that disposing them can cancel the
            // pending action.
            val subscription: SubscriptionHandle = EmptyCompletable.INSTANCE
                .delay(2500L, TimeUnit.MILLISECONDS)
                .subscribe(ConfirmResultAction(viewModel, result), ErrorLogger.INSTANCE)
            viewModel.disposables.add(subscription)
        }
    }

    // Routes an analytics event to the Crashlytics-origin receiver or to the breadcrumb receiver
    fun onMessage(id: Int, extras: Bundle) {
        // The message is always built but logged only when verbose logging is enabled for the
        // FirebaseCrashlytics tag.
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // Events without a name are dropped. Missing params become an empty Bundle, so such an
        // event goes to the breadcrumb receiver, and a null receiver drops it.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as CrashlyticsOriginEventReceiver?
            } else {
                secondary as BreadcrumbEventReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }
}
