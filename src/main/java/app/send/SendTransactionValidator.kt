/*
 * Builds the Single that validates a send request. A wallet the sync manager does not support
 * short-circuits with UnsupportedWallet. Otherwise the steps run in a fixed order, each folding
 * its errors into the running ExceptionListState: address check, then amount and memo checks, then
 * the balance and fee check, then the daily limit. Both the address and the amount checks always
 * run, so their errors appear together.
 */
package app.send

import app.alerts2.ExceptionListState
import app.alerts2.Fee
import app.fee4.CalculationResult
import app.fee4.FeeAmount
import app.shimmer.CollectionUtils
import app.wallet.error.WalletException
import app.wallet10.Wallet
import common.EvmResult
import common.Optional
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import transaction.TransactionBase

internal class SendTransactionValidator(
    private val context: SendStateCombiner,
    private val skipFallback: Boolean,
) : (Wallet, String, BigDecimal, CalculationResult<FeeAmount>, Optional<Fee>, Boolean, Optional<String>, Optional<EvmResult<TransactionBase>>) -> Single<ExceptionListState> {

    override fun invoke(
        wallet: Wallet,
        address: String,
        amount: BigDecimal,
        feeResult: CalculationResult<FeeAmount>,
        fee: Optional<Fee>,
        includeFeeAmount: Boolean,
        memo: Optional<String>,
        replaceRawTxData: Optional<EvmResult<TransactionBase>>,
    ): Single<ExceptionListState> {
        if (context.syncManager.isUnsupported(wallet)) {
            return Single.just(
                ExceptionListState.ExceptionList(
                    CollectionUtils.wrapSingleton(WalletException.UnsupportedWallet(wallet))
                )
            )
        } else {
            // An empty address skips AddressValidationCallable and gives LockedWallet directly.
            val addressValidation: Single<ExceptionListState> = if (address.isEmpty()) {
                Single.just(
                    ExceptionListState.ExceptionList(
                        CollectionUtils.wrapSingleton(WalletException.LockedWallet())
                    )
                )
            } else {
                Single.fromCallable(AddressValidationCallable(wallet, address))
            }
            // Order matters: SendErrorsChain stops early on DuplicateWallet from
            // ValidationFeeCheck. FallbackFeeEstimate runs its daily-limit call only when every
            // earlier step produced EmptyState.
            return addressValidation
                .map(ValidationFeeCheck(amount, context, wallet, replaceRawTxData, memo))
                .flatMap(
                    SendErrorsChain(
                        context = context,
                        wallet = wallet,
                        amount = amount,
                        fee = feeResult,
                        rawTxData = fee,
                        includeFee = includeFeeAmount,
                        balanceData = replaceRawTxData
                    )
                )
                .flatMap(FallbackFeeEstimate(skipFallback, context, wallet, amount))
        }
    }
}
