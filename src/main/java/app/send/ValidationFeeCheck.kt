/*
 * Checks the send amount and the Ripple memo, then merges those errors with the address-validation
 * result. The amount is compared against the wallet total from computeTotalAmount, which also
 * takes the optional balance data. Per-chain minimums apply only to non-zero amounts.
 */
package app.send

import app.alerts2.ExceptionListState
import app.bitcoin.LtcWallet
import app.bundle.isZero
import kotlin.text.toUIntOrNull as findPreset
import app.wallet.error.WalletException
import app.wallet10.Wallet
import common.EvmResult
import common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import ripple.RippleWallet
import transaction.TransactionBase
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions

internal class ValidationFeeCheck(
    private val amount: BigDecimal,
    private val context: SendStateCombiner,
    private val wallet: Wallet,
    private val balance: Optional<EvmResult<TransactionBase>>,
    private val memo: Optional<String>,
) : Function<ExceptionListState, ExceptionListState>{

    override fun apply(addressValidationResult: ExceptionListState): ExceptionListState {
        val nonAddressValidationExceptions = mutableListOf<WalletException>()
        // An amount above this total adds DuplicateWallet, which later makes SendErrorsChain skip
        // its fund check.
        val totalAmount = context.computeTotalAmount(wallet, balance)
        if (amount > totalAmount) {
            nonAddressValidationExceptions.add(WalletException.DuplicateWallet())
        }
        // Zero gives NetworkMismatch alone, without the minimum-amount errors. A non-zero amount
        // below the wallet's unit gets MinimumAmountNotMet with the coin code and the threshold.
        if (amount.isZero()) {
            nonAddressValidationExceptions.add(WalletException.NetworkMismatch())
        } else {
            if (wallet is BtcWallet && amount < BtcWallet.MICRO_UNIT) {
                nonAddressValidationExceptions.add(WalletException.MinimumAmountNotMet("BTC", BtcWallet.MICRO_UNIT))
            }
            if (wallet is ChainOptions && amount < ChainOptions.UNIT) {
                nonAddressValidationExceptions.add(WalletException.MinimumAmountNotMet("DOGE", ChainOptions.UNIT))
            }
            if (wallet is LtcWallet && amount < LtcWallet.UNIT) {
                nonAddressValidationExceptions.add(WalletException.MinimumAmountNotMet("LTC", LtcWallet.UNIT))
            }
        }
        // A present Ripple memo must parse as an unsigned integer. For example, "123" passes,
        // while "abc", "-1" or a present memo with a null value adds InvalidPassword. An absent
        // memo is accepted.
        if (wallet is RippleWallet && memo.present && memo.value?.findPreset() == null) {
            nonAddressValidationExceptions.add(WalletException.InvalidPassword())
        }
        return if (nonAddressValidationExceptions.isEmpty() && addressValidationResult is ExceptionListState.EmptyState) {
            ExceptionListState.EmptyState
        } else {
            val exceptionList = if (addressValidationResult is ExceptionListState.ExceptionList) {
                addressValidationResult
            } else {
                null
            }
            // The address errors are appended after the amount and memo errors.
            exceptionList?.let { nonAddressValidationExceptions.addAll(it.exceptions) }
            ExceptionListState.ExceptionList(nonAddressValidationExceptions)
        }
    }
}
