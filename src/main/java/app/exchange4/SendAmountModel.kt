package app.exchange4

import analytics.AnalyticsParamProvider
import app.alerts2.ExceptionListState
import app.analytics.SendCryptoTracker
import app.analytics3.AssetParamsRepositoryImpl
import app.alerts2.Fee
import send.flow.SendInteractor
import app.asset4.Asset
import app.asset4.AssetCategory
import app.sendlimit.DailyLimitsHolder
import app.fee4.CalculationResult
import app.rx3.SendConfirmPm
import app.send.SendStateCombiner
import app.send.SendTransactionValidator
import app.wallet.error.WalletException
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.send.ButtonLabel
import app.wallet10.Wallet
import common.Optional
import io.noone.androidwallet.App
import app.di.sendFeeEstimator
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import resources.ResourcesRepository
import ripple.RippleWallet
import send.flow.WalletSender
import wallets.WalletsRepository
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * The model of the send screen (SendFragment): the wallet it was opened for ([SendArgs.walletId], else the first
 * wallet), the receiver's address (typed, scanned or handed in), the amount in coins or in the wallet's fiat, the
 * balance and the network fee; the Send button checks the form, then the send is built, signed and broadcast through
 * the wallet's chain gateway, and the screen closes.
 */
class SendAmountModel(
    private val args: SendArgs?,
    private val wallets: GetAllWalletsUseCase,
    private val sender: WalletSender,
    private val resources: ResourcesRepository,
    private val dailyLimits: DailyLimitsHolder,
    walletsRepository: WalletsRepository,
    private val chooseTracker: SendCryptoTracker = SendCryptoTracker(App.appComponent.analyticsTracker),
    private val assetParams: AnalyticsParamProvider = AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get()),
) : PresentationModel() {

    /** The send form's wallet, fees and selected fee, held as the first commit's send flow holds them. */
    val form = SendState()
    private val wallet: Wallet? get() = form.wallet.value
    private val fee: Fee? get() = form.selectedFee.value?.value
    private var feesLoad: Disposable? = null
    /** What the first commit's send checks read besides the form. */
    private val checks = SendStateCombiner(sender, dailyLimits, walletsRepository, form)

    val addressInput = inputControl(args?.address.orEmpty())
    val cryptoInput = inputControl()
    val fiatInput = inputControl()
    val searchQueryInput = inputControl()
    val searchHintState = state<String>()

    val amountLabelState = state<ButtonLabel>(ButtonLabel.Empty)
    val feeLabelState = state<ButtonLabel>(ButtonLabel.Empty)
    val balanceLabelState = state<ButtonLabel>(ButtonLabel.Empty)
    val errorLabelState = state<ButtonLabel>(ButtonLabel.Empty)
    val alertEventState = state<UiEvent>()

    /** The Send button: a valid form opens the confirm step. */
    val includedCurrencyAction = action<Unit> { switchMapSingle { review() } }
    val confirmAction = action<Unit> { switchMapSingle { send() } }
    /** The whole balance less what the wallet's coin must keep (the fee, XRP's reserve). */
    val maxAction = action<Unit> { doOnNext { wallet?.let { typeCrypto((it.balance - feeAmount()).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString()) } } }
    /** A wallet picked in the coin chooser becomes the send's wallet and is reported (send_choose_crypto), as the receive screen reports its pick. */
    val walletSelectedAction = action<Wallet> {
        doOnNext(::select).flatMapMaybe { assetParams.getAssetParamsById(it.assetId).doOnSuccess(chooseTracker::logChooseCrypto).doOnError { Logger.e(it) }.onErrorComplete() }
    }
    val assetSelectedAction = action<Asset> { switchMapSingle { asset -> load { it.assetId == asset.identifier } } }
    val feeSelectedAction = action<Fee> { doOnNext(::selectFee) }
    /** A tap on the fee row hands the selected fee to the host, which opens the fee screen (SendActionHandler, feeCommand). */
    val feeRowAction = action<Unit> { doOnNext { fee?.let(SendActionHandler(this@SendAmountModel)::accept) } }
    /** The chains' fee estimator (SendActionHandler's apply), made on first use. */
    val feeEstimator: fees.FeeEstimator by lazy {
        App.appComponent.sendFeeEstimator(org.ton.lite.client.LiteClient(app.network.NetworkModule.walletBaseUrl() + "tonlite/"))
    }
    /** A scanned or pasted receiver address. */
    val qrRelay = action<String> { doOnNext { addressInput.text.accept(it) } }
    val dataReceivedAction = action<String> { doOnNext(qrRelay::accept) }
    /** The coin button opens the coin chooser with the current wallet's asset marked. */
    val selectedCurrencyAction = action<Unit> { doOnNext { brareNiaCommand.accept(wallet?.assetId.orEmpty()) } }
    val fiatRowAction = action<Unit>()
    val walletSwitchAction = action<Unit>()
    /** The scan button opens the QR scanner for the wallet's chain; the scanned text comes back through dataReceivedAction. */
    val scanAction = action<Unit> { doOnNext { wallet?.let { scanCommand.accept(app.event.UiEvent.ScanQr(it.name, it.assetId)) } } }
    val networkInfoAction = action<Unit>()
    val searchButtonAction = action<Unit>()
    val eventReceivedAction = action<Boolean>()

    val brareNiaCommand = command<String>()
    val scanCommand = command<app.event.UiEvent.ScanQr>()
    val licenseFeaturesCommand = command<Unit>()
    val localAuthCommand = command<Unit>()
    val feeCommand = command<Fee>()
    val causingAlertCommand = command<Unit>()
    val addressAlertCommand = command<Unit>()
    val navigationCommand: Command<UiAction> = command()
    /** Opens the confirm step for the checked form. */
    val confirmCommand = command<SendConfirmPm>()

    override fun onCreate() {
        // Typing in one amount field fills in the other at the wallet's price.
        untilDestroy.add(cryptoInput.textChanges.observable.subscribe { text ->
            val price = wallet?.fiatPrice ?: BigDecimal.ZERO
            val coins = text.toBigDecimalOrNull()
            fiatInput.text.accept(coins?.multiply(price)?.setScale(2, RoundingMode.HALF_UP)?.toPlainString().orEmpty())
        })
        untilDestroy.add(fiatInput.textChanges.observable.subscribe { text ->
            val w = wallet ?: return@subscribe
            val fiat = text.toBigDecimalOrNull()
            cryptoInput.text.accept(
                if (fiat == null || w.fiatPrice.signum() == 0) "" else fiat.divide(w.fiatPrice, w.decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            )
        })
        // Where the fee depends on the amount (the coins it spends), the fees follow the amount typed.
        untilDestroy.add(cryptoInput.text.observable.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            wallet?.takeIf(sender::feeDependsOnAmount)?.let(::loadFees)
        })
        untilDestroy.add(load { args?.walletId == null || it.id == args.walletId || it.serialize() == args.walletId }.subscribe())
    }

    /** Selects the first wallet (in the user's order) that [matches]. */
    private fun load(matches: (Wallet) -> Boolean): Single<List<Wallet>> =
        rxSingle { wallets.collectWallets().sortedBy { it.sorting }.filter(matches).take(1).ifEmpty { sender.tokens().filter(matches).take(1) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { found -> found.firstOrNull()?.let(::select) }

    private fun select(selected: Wallet) {
        form.wallet.accept(selected)
        // The memo field takes an XRP send's recipient (destination) tag.
        searchHintState.accept(if (selected is RippleWallet) resources.getString(R.string.recipient_tag) else "")
        balanceLabelState.accept(
            ButtonLabel.Text(resources.getString(R.string.send_balance_label, selected.balance.stripTrailingZeros().toPlainString(), selected.shortName))
        )
        errorLabelState.accept(ButtonLabel.Empty)
        form.selectedFee.accept(Optional(null))
        feeLabelState.accept(ButtonLabel.Empty)
        loadFees(selected)
    }

    /** The fees of a transfer of the typed amount from [from]; the level chosen before is kept. */
    private fun loadFees(from: Wallet) {
        // The load for the amount before is dropped (remove disposes it).
        feesLoad?.let(untilDestroy::remove)
        val amount = cryptoInput.text.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val level = fee?.level
        feesLoad = rxSingle { sender.fees(from, amount) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fees ->
                form.fees.accept(fees)
                // The level chosen before, else the fastest level the chain offers (the first commit's SendInteractor.selectFee).
                (fees.firstOrNull { it.level == level } ?: fees.takeIf { it.isNotEmpty() }?.let(SendInteractor::selectFee))?.let(::selectFee)
            }, {
                form.selectedFee.accept(Optional(null))
                feeLabelState.accept(ButtonLabel.Empty)
            })
            .also(untilDestroy::add)
    }

    private fun selectFee(selected: Fee) {
        form.selectFee(selected)
        feeLabelState.accept(feeLabel(selected))
    }

    private fun typeCrypto(text: String) {
        cryptoInput.text.accept(text)
        cryptoInput.textChanges.accept(text)
    }

    /**
     * What stays out of the amount that can be sent, in the wallet's coin: the selected fee (zero while unknown), and for XRP
     * the account reserve too (as the first commit's SendAllAmountCalculator keeps both out). A token's fee is paid in its chain's coin.
     */
    private fun feeAmount(): BigDecimal = if (wallet?.category == AssetCategory.TOKEN) BigDecimal.ZERO else
        ((fee?.estimate as? CalculationResult.Success)?.value?.amount ?: BigDecimal.ZERO) + ((fee as? Fee.RippleFee)?.let { BigDecimal(it.minXrp).movePointLeft(it.decimals) } ?: BigDecimal.ZERO)

    private fun feeLabel(fee: Fee): ButtonLabel {
        val amount = (fee.estimate as? CalculationResult.Success)?.value?.amount ?: return ButtonLabel.Empty
        // A fee that follows the amount is shown once there is an amount.
        if (amount.signum() == 0 && wallet?.let(sender::feeDependsOnAmount) == true) return ButtonLabel.Empty
        return ButtonLabel.Text(resources.getString(R.string.send_fee_label, amount.stripTrailingZeros().toPlainString(), wallet?.feeSymbol.orEmpty()))
    }

    /** The coin the fee is paid in: a token's chain coin, else the wallet's own. */
    private val Wallet.feeSymbol: String get() = if (category == AssetCategory.TOKEN) networkInfo.symbol ?: shortName else shortName

    /**
     * Checks the form (with the daily send limit); a valid form is handed to the confirm step (the first commit's send confirm
     * sheet), which shows it and sends it on Confirm.
     */
    private fun review(): Single<Any> = checkedForm()
        .doOnSuccess { checked ->
            val (from, fee, address, amount, memo) = checked.value ?: return@doOnSuccess
            form.address.accept(address)
            form.amount.accept(amount)
            form.memo.accept(memo.orEmpty())
            val feeText = resources.getString(R.string.value_with_currency, feeOf(fee).stripTrailingZeros().toPlainString(), from.feeSymbol)
            confirmCommand.accept(SendConfirmPm(form, resources, feeText) {
                rxSingle { broadcast(from, amount, address, fee, memo) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            })
        }
        .map { it as Any }

    private fun feeOf(fee: Fee): BigDecimal = (fee.estimate as? CalculationResult.Success)?.value?.amount ?: BigDecimal.ZERO

    /** Checks the form; a valid one is sent, and the screen closes once the chain took the transaction. */
    private fun send(): Single<Any> = checkedForm().flatMap { checked ->
        val (from, fee, address, amount, memo) = checked.value ?: return@flatMap Single.just(Unit)
        rxSingle { broadcast(from, amount, address, fee, memo) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                result.onSuccess { navigationCommand.accept(UiAction.GoPreviousFragment) }.onFailure { error ->
                    errorLabelState.accept(ButtonLabel.Text(error.message ?: resources.getString(R.string.payment_transaction_not_sent)))
                }
            }
            .map { it as Any }
    }

    private data class TypedSend(val from: Wallet, val fee: Fee, val address: String, val amount: BigDecimal, val memo: String?)

    /**
     * Reads the form and checks it with the first commit's send checks (SendTransactionValidator: the address for the wallet's
     * chain, the amount and its minimum, XRP's recipient tag, the funds for the amount and its fee, then the daily limit); the
     * first problem shows under the form. Empty without a wallet or with a problem.
     */
    private fun checkedForm(): Single<Optional<TypedSend>> {
        val from = wallet ?: return Single.just(Optional(null))
        val fee = fee
        val address = addressInput.text.value.trim()
        val amount = cryptoInput.text.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val memo = searchQueryInput.text.value.trim().ifEmpty { null }
        if (fee == null) {
            errorLabelState.accept(ButtonLabel.Text(resources.getString(R.string.send_not_available, from.shortName)))
            return Single.just(Optional(null))
        }
        return SendTransactionValidator(checks, false)(from, address, amount, fee.estimate, Optional(fee), false, Optional(memo), Optional(null))
            .map { state -> (state as? ExceptionListState.ExceptionList)?.exceptions?.firstOrNull()?.let { problemText(from, it) }.orEmpty() }
            .onErrorReturn { it.message ?: resources.getString(R.string.payment_transaction_not_sent) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { problem ->
                errorLabelState.accept(if (problem.isNotEmpty()) ButtonLabel.Text(problem) else ButtonLabel.Empty)
                Optional(if (problem.isEmpty()) TypedSend(from, fee, address, amount, memo) else null)
            }
    }

    /** The words for a problem the send checks found with a send from [from]. */
    private fun problemText(from: Wallet, problem: WalletException): String = when (problem) {
        is WalletException.LockedWallet -> resources.getString(R.string.send_enter_address)
        is WalletException.WalletLimitReached -> resources.getString(R.string.send_invalid_address, from.shortName)
        is WalletException.NetworkMismatch, is WalletException.MinimumAmountNotMet -> resources.getString(R.string.send_amount_too_low)
        is WalletException.InvalidPassword -> resources.getString(R.string.send_invalid_tag)
        is WalletException.DuplicateWallet -> resources.getString(R.string.send_not_enough_funds, from.shortName)
        // The coin that pays the fee (a token's chain coin) lacks the fee, or the amount with it.
        is WalletException.UnsupportedNetwork -> resources.getString(R.string.send_not_enough_funds, problem.networkName)
        is WalletException.BackupRequired -> resources.getString(R.string.send_daily_limit_exceeded)
        else -> resources.getString(R.string.send_not_available, from.shortName)
    }

    /** Builds, signs and broadcasts the transfer through the chain gateway of [from]; its hash, or why it failed. */
    private suspend fun broadcast(from: Wallet, amount: BigDecimal, address: String, fee: Fee, memo: String?): Result<String> = try {
        if (!dailyLimits(from, amount).blockingGet()) throw IllegalStateException(resources.getString(R.string.send_daily_limit_exceeded))
        Result.success(sender.send(from, amount, address, fee, memo))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
