package repositories

import app.alerts2.ExceptionListState
import app.exchange4.SendStore
import app.wallet.error.WalletException
import app.wallet.send.ButtonLabel
import io.noone.androidwallet.R
import resources.ResourcesRepository

/**
 * The words that the amount-send screen (app.exchange4.AmountSendPresenter) shows for the problems its send check
 * found (app.exchange4.ValidationResultObserver): each problem goes to the label of the row it belongs to, the
 * daily limit asks for a limits check, and anything else becomes a notice. The coin named is the sending wallet's.
 */
class PriceTicker(private val resources: ResourcesRepository, private val sendStore: SendStore) {

    fun toErrors(state: ExceptionListState.ExceptionList): SendCheckErrors {
        val symbol = sendStore.wallet.value?.shortName.orEmpty()
        var addressError: ButtonLabel? = null
        var amountLabel: ButtonLabel? = null
        var fundsError: ButtonLabel? = null
        var tagError: ButtonLabel? = null
        var notice: String? = null
        var limitsCheck: Unit? = null
        var amountError: Unit? = null
        for (problem in state.exceptions) {
            when (problem) {
                is WalletException.LockedWallet -> addressError = ButtonLabel.Text(resources.getString(R.string.send_enter_address))
                is WalletException.WalletLimitReached -> addressError = ButtonLabel.Text(resources.getString(R.string.send_invalid_address, symbol))
                is WalletException.NetworkMismatch, is WalletException.MinimumAmountNotMet -> {
                    amountLabel = ButtonLabel.Text(resources.getString(R.string.send_amount_too_low))
                    amountError = Unit
                }
                is WalletException.DuplicateWallet, is WalletException.NetworkUnavailable -> {
                    fundsError = ButtonLabel.Text(resources.getString(R.string.send_not_enough_funds, symbol))
                    amountError = Unit
                }
                // The coin that pays the fee (a token's chain coin) lacks it.
                is WalletException.UnsupportedNetwork -> fundsError = ButtonLabel.Text(resources.getString(R.string.send_not_enough_funds, problem.networkName))
                is WalletException.InvalidPassword -> tagError = ButtonLabel.Text(resources.getString(R.string.send_invalid_tag))
                is WalletException.BackupRequired -> {
                    notice = resources.getString(R.string.send_daily_limit_exceeded)
                    limitsCheck = Unit
                }
                else -> notice = resources.getString(R.string.send_not_available, symbol)
            }
        }
        return SendCheckErrors(addressError, amountLabel, fundsError, tagError, notice, limitsCheck, amountError)
    }
}

/**
 * The labels of the send form's four rows (under the names of AmountSendPresenter's relays they go to), the notice,
 * whether the daily limits are to be checked and whether the amount is wrong; null leaves a part as it is.
 */
class SendCheckErrors(
    val feeError: ButtonLabel? = null,
    val feeLoading: ButtonLabel? = null,
    val fee: ButtonLabel? = null,
    val feeLabel: ButtonLabel? = null,
    val notice: String? = null,
    val limitsCheck: Unit? = null,
    val amountError: Unit? = null,
)
