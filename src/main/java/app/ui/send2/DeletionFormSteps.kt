package app.ui.send2

import app.alerts2.ExceptionListState
import app.event.UiEvent
import app.utils.domain.SimpleErrorModel
import app.wallet.error.WalletException
import app.wallet.send.ButtonLabel
import app.wallet.send.StatusMessage
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import repositories.PriceTicker
import repositories.SendErrors
import resources.ResourcesRepository
import ripple.RippleWallet
import ripple.isValidAddress
import java.math.BigDecimal

/*
 * The XRP account deletion form's steps that the first commit kept only as branches of merged classes
 * (app.wallet8.DelegatingListener kind 2, app.exchange.details.MappingFunction kind 16, app.send.ValidationErrorMapper),
 * written for WalletViewModel2.
 */

/**
 * Checks the deletion's inputs (the wallet, the receiver, the amount and fee pair, the tag) and pairs the outcome with
 * the request to send. A wallet synced in the last ten seconds (SyncManager.isSynced, as the first commit checks) refuses
 * everything else; then the address, the amount, the fee and the tag are checked, and only when all pass the daily limit.
 */
class DeletionRequestCheck(private val viewModel: WalletViewModel2) :
    Function4<RippleWallet, String, Pair<Any, Any>, String, Single<Pair<ExceptionListState, UiEvent.SendTransactionRequested>>> {

    override fun apply(wallet: RippleWallet, address: String, pair: Pair<Any, Any>, destinationTag: String):
        Single<Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
        val amount = pair.first as BigDecimal
        val feeValue = pair.second as BigDecimal
        val router = viewModel.router
        val result: Single<ExceptionListState> = if (router.syncManager.isSynced(wallet)) {
            Single.just(ExceptionListState.ExceptionList(listOf(WalletException.UnsupportedWallet(wallet))))
        } else {
            val addressError = when {
                address.isBlank() -> WalletException.LockedWallet()
                !address.isValidAddress() -> WalletException.WalletLimitReached()
                else -> null
            }
            val amountError = when {
                amount > wallet.balance -> WalletException.DuplicateWallet()
                amount.signum() == 0 -> WalletException.NetworkMismatch()
                else -> null
            }
            val feeError = if (wallet.balance < amount.add(feeValue)) WalletException.NetworkUnavailable() else null
            // An XRP destination tag is a 32-bit unsigned number; an empty one is allowed.
            val metaError = if (destinationTag.isNotEmpty() && destinationTag.toLongOrNull()?.takeIf { it in 0..0xFFFFFFFFL } == null) {
                WalletException.InvalidPassword()
            } else {
                null
            }
            val errors = listOfNotNull(addressError, amountError, feeError, metaError)
            if (errors.isEmpty()) {
                withinDailyLimit(wallet, amount).map(BooleanToStateMapper)
            } else {
                Single.just(ExceptionListState.ExceptionList(errors))
            }
        }
        return result.map(TransactionRequestMapper(viewModel, amount, address, feeValue, destinationTag))
    }

    /** The daily send limit (USD; zero means none): the amount at the coin's USD price must stay within it. */
    private fun withinDailyLimit(wallet: RippleWallet, amount: BigDecimal): Single<Boolean> {
        val holder = viewModel.router.checkSendDailyLimitUseCase
        return holder.getSendDailyLimitUseCase.execute().first(BigDecimal.ZERO).flatMap { limit ->
            if (limit.signum() == 0) {
                Single.just(true)
            } else {
                holder.coinUsdRateDao.observeCoinPrice(wallet.shortName).first(emptyList())
                    .map { prices -> amount.multiply(prices.firstOrNull()?.price ?: BigDecimal.ZERO) <= limit }
            }
        }
    }
}

/** The field errors, notice and focus request that a failed check shows on the form. */
class FieldErrors(
    val inputError: ButtonLabel? = null,
    val addressError: ButtonLabel? = null,
    val amountError: ButtonLabel? = null,
    val notice: String? = null,
    val warning: ButtonLabel? = null,
    val dismiss: Unit? = null,
)

/** Words for each problem [DeletionRequestCheck] finds, on the field it belongs to. */
class ValidationErrorMapper(private val resources: ResourcesRepository) : PriceTicker {

    /** The same words on the amount-send form: its notice and amount error, and the PIN check when the daily limit is passed. */
    override fun toErrors(state: ExceptionListState.ExceptionList): SendErrors {
        val fields = mapValidationErrors(state)
        val overLimit = state.exceptions.any { it is WalletException.BackupRequired }
        return SendErrors(notice = fields.notice, limitsCheck = if (overLimit) Unit else null, amountError = fields.amountError?.let { })
    }

    fun mapValidationErrors(state: ExceptionListState.ExceptionList): FieldErrors {
        var addressError: ButtonLabel? = null
        var amountError: ButtonLabel? = null
        var warning: ButtonLabel? = null
        var notice: String? = null
        for (problem in state.exceptions) {
            when (problem) {
                is WalletException.LockedWallet -> addressError = ButtonLabel.Text(resources.getString(R.string.send_enter_address))
                is WalletException.WalletLimitReached -> addressError = ButtonLabel.Text(resources.getString(R.string.send_invalid_address, "XRP"))
                is WalletException.DuplicateWallet, is WalletException.NetworkUnavailable ->
                    amountError = ButtonLabel.Text(resources.getString(R.string.send_not_enough_funds, "XRP"))
                is WalletException.NetworkMismatch -> amountError = ButtonLabel.Text(resources.getString(R.string.send_amount_too_low))
                is WalletException.InvalidPassword -> warning = ButtonLabel.Text(resources.getString(R.string.send_invalid_tag))
                is WalletException.BackupRequired -> notice = resources.getString(R.string.send_daily_limit_exceeded)
                else -> notice = resources.getString(R.string.send_not_available, "XRP")
            }
        }
        // A bad tag puts the focus back on the tag's field.
        return FieldErrors(null, addressError, amountError, notice, warning, if (warning != null) Unit else null)
    }
}

/** The form's messages by kind, the last of each kind winning. */
class Messages(
    val errorMessage: SimpleErrorModel? = null,
    val warningMessage: SimpleErrorModel? = null,
    val infoMessage: SimpleErrorModel? = null,
)

object MessagesMapper : Function<List<StatusMessage>, Messages> {
    override fun apply(states: List<StatusMessage>): Messages {
        var error: SimpleErrorModel? = null
        var warning: SimpleErrorModel? = null
        var info: SimpleErrorModel? = null
        for (state in states) {
            when (state) {
                // The link's words follow the message: the banner makes them the clickable part of its text.
                is StatusMessage.LinkText -> error = SimpleErrorModel(true, "${state.message} ${state.linkMessage}", state.linkMessage)
                is StatusMessage.Notice -> warning = SimpleErrorModel(true, state.message)
                is StatusMessage.PlainText -> info = SimpleErrorModel(true, state.text)
                is StatusMessage.MessageOnly -> info = SimpleErrorModel(true, state.message)
                // No text behind it: nothing to show.
                StatusMessage.NoneResource -> {}
            }
        }
        return Messages(error, warning, info)
    }
}
