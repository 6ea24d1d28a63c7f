/*
 * Runs the balance and fee step of send validation after address and amount checks. It loads the
 * parent wallet and computes that wallet's total balance. It then applies InsufficientFundsCheck
 * and merges the result with the errors found so far.
 */
package app.send

import app.alerts2.ExceptionListState
import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.wallet.error.WalletException
import app.wallet10.Wallet
import common.EvmResult
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import transaction.TransactionBase

internal class SendErrorsChain(
    private val context: SendStateCombiner,
    private val wallet: Wallet,
    private val amount: BigDecimal,
    private val fee: CalculationResult<FeeAmount>,
    private val rawTxData: Optional<Fee>,
    private val includeFee: Boolean,
    private val balanceData: Optional<EvmResult<TransactionBase>>,
) : Function<ExceptionListState, Single<ExceptionListState>> {

    override fun apply(result: ExceptionListState): Single<ExceptionListState> {
        // When the amount already exceeds the balance (DuplicateWallet), the parent-wallet lookup
        // and fund check are skipped, and the earlier result is emitted as is.
        if (result is ExceptionListState.ExceptionList && result.exceptions.filterIsInstance<WalletException.DuplicateWallet>().isNotEmpty()) {
            return Single.just(result)
        }
        return context.walletsRepository
            .getParentWallet(wallet)
            .map { Pair(context.computeTotalAmount(it, balanceData), it.shortName) }
            .map(InsufficientFundsCheck(wallet, fee, rawTxData, amount, includeFee))
            .map(MergeValidationErrors(result))
    }
}
