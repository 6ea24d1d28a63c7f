package details

import app.base.BasePresenter
import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.CreateFloatTransactionEntity
import app.exchange.jalveno.ExchangeTransaction
import app.exchange.jalveno.JalvenoOption
import app.exchange.ui.model.ExchangeBtnUiState
import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeJalvenoDetailsModel
import app.exchange3.ExchangeParamModel
import app.exchange3.ExchangeProvider
import app.exchange3.ExchangeSubParamModel
import app.exchange3.InfoDataModel
import app.exchange3.Preview
import app.exchange3.ProcessingCoinImages
import app.exchange3.ProgressState
import app.exchange3.QuestionType
import app.fee4.FeeDescription
import app.media.ImageUrls
import app.wallet10.Wallet
import domain.SwapRepository
import fee.format.FiatFeeFormatter
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import resources.ResourcesRepository
import wallets.WalletsRepository
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The model of a swap's details screen (TransferFragment for a floating rate, ElteTroFragment for a fixed
 * one): the option picked on the swap screen ([option]: the two wallets, the amounts, a fixed rate's
 * quote), shown as a preview and parameter rows (amount sent, amount received, the network fee taken from
 * it, the recipient address, a fixed rate's remaining time). Confirm makes the order at the exchange service
 * (payout = the received wallet's address, refund = the sent wallet's; a fixed rate orders at its quote);
 * the rows then tell where to send the amount: the order's deposit address, its id and its status, asked of the service
 * every [POLL_SECONDS] until the exchange ends ([orderStatus]: the status the service lists the order with).
 */
open class ExchangeDetailsPm(
    val option: JalvenoOption,
    val provider: ExchangeProvider,
    val fee: BigDecimal,
    val feeDescription: FeeDescription,
    private val swaps: SwapRepository,
    private val wallets: WalletsRepository,
    private val resources: ResourcesRepository,
    private val orderStatus: (String) -> Maybe<String>,
) : BasePresenter() {

    /** The rows the screen lists. */
    val results = state<ExchangeDetailsContent>()

    /** A text to show in a dialog (what the summary's info icon explains, an error). */
    val menuEvents = command<String>()

    /** A row's question explained: its title and description (shown in the first commit's infodialog.InfoDialogFragment). */
    val screenEvents = command<InfoDataModel>()

    /** The confirm button. */
    val actionEvents = state<ExchangeBtnUiState>(ExchangeBtnUiState.ExchangeLoading)

    /** The progress overlay while the order is being made. */
    val progressState = state(false)

    val summaryClickConsumer = action<Unit>()
    val primaryClickConsumer = action<Unit>()
    val questionRelay = action<QuestionType>()

    private var send: Wallet? = null
    private var receive: Wallet? = null
    private var payout = ""
    private var refund = ""
    private var order: ExchangeTransaction? = null
    private var status: String? = null

    private val fixed get() = provider == ExchangeProvider.FIXED_RATE

    override fun bindStreams() {
        disposables.add(
            wallets.observeAllWallets().firstOrError()
                .flatMap { list ->
                    val from = list.first { it.id == option.sendWalletId }
                    val to = list.first { it.id == option.getWalletId }
                    Single.zip(wallets.getAddress(to), wallets.getAddress(from)) { payout, refund ->
                        send = from
                        receive = to
                        this.payout = payout
                        this.refund = refund
                        Unit
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    render(animate = true)
                    actionEvents.accept(ExchangeBtnUiState.ExchangeUnavailable)
                }, ::showError)
        )
        disposables.add(primaryClickConsumer.observable.filter { order == null && send != null }.subscribe { makeOrder() })
        disposables.add(summaryClickConsumer.observable.subscribe { menuEvents.accept(resources.getString(R.string.exchange_offers_info_text)) })
        disposables.add(questionRelay.observable.subscribe { question ->
            if (question is QuestionType.NetworkFee) screenEvents.accept(InfoDataModel(question.title, resources.getString(R.string.exchange_details_network_fee_info)))
        })
    }

    private fun makeOrder() {
        val from = send ?: return
        val to = receive ?: return
        actionEvents.accept(ExchangeBtnUiState.ExchangeLoading)
        progressState.accept(true)
        val amountText = option.amountFrom.toPlainString()
        val made = if (fixed && option.quoteId != null) {
            swaps.getFixedTransaction(option.quoteId, from.assetId, to.assetId, amountText, option.amountTo.toPlainString(), payout, refund)
        } else {
            swaps.createFloatTransaction(from.assetId, to.assetId, amountText, payout, refund)
        }
        disposables.add(
            made.map { it as ExchangeTransaction }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    order = it
                    progressState.accept(false)
                    actionEvents.accept(ExchangeBtnUiState.ExchangeReady)
                    render(animate = false)
                    followStatus(it.orderId())
                }, {
                    progressState.accept(false)
                    actionEvents.accept(ExchangeBtnUiState.ExchangeUnavailable)
                    showError(it)
                })
        )
    }

    private fun amount(value: BigDecimal) = value.stripTrailingZeros().toPlainString()

    private fun render(animate: Boolean) {
        val from = send ?: return
        val to = receive ?: return
        val approx = if (fixed) "" else "≈ "
        val sent = "${amount(option.amountFrom)} ${from.shortName}"
        val got = "$approx${amount(option.amountTo)} ${to.shortName}"
        val preview = Preview(
            "$sent → $got",
            resources.getString(if (fixed) R.string.exchange_option_fixed else R.string.exchange_option_floating),
            ProcessingCoinImages(ImageUrls(from.lightIconUrl, from.darkIconUrl), ImageUrls(to.lightIconUrl, to.darkIconUrl)),
        )
        val feeTitle = resources.getString(R.string.exchange_details_network_fee)
        val params = mutableListOf(
            ExchangeParamModel(resources.getString(R.string.you_exchange), sent, QuestionType.OtherQuestion, ProgressState.Done),
            ExchangeParamModel(resources.getString(R.string.exchange_details_get), got, QuestionType.OtherQuestion, ProgressState.Done),
            // The fee and its fiat value, as the first commit's swap details wrote it (jalverex.CardanoTokenJalveRex.formatFee).
            ExchangeParamModel(feeTitle, FiatFeeFormatter(resources).formatFee(to.fiatSymbol, feeDescription.feeShortName, fee, feeDescription.feePriceByCoin),
                QuestionType.NetworkFee(feeTitle), ProgressState.Done),
            ExchangeParamModel(resources.getString(R.string.exchange_details_recipient), payout, QuestionType.OtherQuestion, ProgressState.Done),
        )
        val left = option.expiredAt - System.currentTimeMillis()
        if (fixed && order == null && left > 0) {
            params += ExchangeParamModel(
                resources.getString(R.string.exchange_details_rate_valid), resources.getString(R.string.exchange_details_seconds, left / 1000),
                QuestionType.OtherQuestion, ProgressState.Animating(left / 1000, animate),
            )
        }
        val made = order
        val subParams = if (made == null) emptyList() else listOf(
            ExchangeSubParamModel(resources.getString(R.string.exchange_details_deposit, amount(made.amountExpectedFrom ?: option.amountFrom), from.shortName), made.payinAddress),
            ExchangeSubParamModel(resources.getString(R.string.exchange_details_order), made.orderId()),
            ExchangeSubParamModel(resources.getString(R.string.exchange_details_status), made.statusText()),
        )
        results.accept(ExchangeJalvenoDetailsModel(preview, params, subParams))
    }

    private fun ExchangeTransaction.orderId(): String = when (this) {
        is CreateFloatTransactionEntity -> id
        is CreateFixedTransactionEntity -> id
        else -> ""
    }

    private fun ExchangeTransaction.statusText(): String {
        val ordered = when (this) {
            is CreateFloatTransactionEntity -> status
            is CreateFixedTransactionEntity -> status
            else -> null
        }
        return (this@ExchangeDetailsPm.status ?: ordered?.identifier)?.replaceFirstChar { it.uppercase() }.orEmpty()
    }

    /** The order's status at the service, asked every few seconds until the exchange has ended (finished, failed, refunded, expired). */
    private fun followStatus(orderId: String) {
        disposables.add(
            Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMapMaybe { orderStatus(orderId).onErrorComplete() }
                .takeUntil { it in END_STATUSES }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != status) {
                        status = it
                        render(animate = false)
                    }
                }, ::showError)
        )
    }

    /** The service's message in the dialog. */
    private fun showError(error: Throwable) {
        menuEvents.accept((error.cause ?: error).message ?: error.toString())
    }

    private companion object {
        const val POLL_SECONDS = 3L
        val END_STATUSES = setOf("finished", "failed", "refunded", "expired")
    }
}
