/*
 * Turns a loaded approve result into a Single. For a success, it runs the chain's allowance check
 * with a fee step on its value, then re-emits the original success. If any of those steps fails,
 * it falls back to that same success. Any other outcome is passed through unchanged.
 */
package app.core

import app.exchange.dex.ApproveFeeProvider
import app.exchange.dex.FeeStepFunction
import app.exchange.model.ApproveData
import app.result.Outcome
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

class DataLoadMapper(
    @JvmField val viewModel: DexApproveViewModel,
    @JvmField val feeProvider: ApproveFeeProvider
) : Function<Outcome<*>, Single<*>> {

    override fun apply(data: Outcome<*>): Single<*> {
        val result: Single<*>
        if (data is Outcome.Success) {
            val allowance = viewModel.allowanceChecker.check((data.value as ApproveData).asset.chain)
            val feeStep = FeeStepFunction(feeProvider, 1)
            val withFee = SingleDoOnSuccess(allowance, feeStep)
            val walletSource = WalletSourceMapper(data as Outcome<ApproveData>)
            val loaded = SingleFlatMap(withFee, walletSource)
            val fallback = SwapCombiner(data, 0)
            // SwapCombiner kind 0 ignores the error and returns data, so a failed allowance or fee
            // step still yields the original success.
            result = SingleOnErrorReturn(loaded, fallback, null)
        } else {
            result = Single.just(data)
        }
        return result
    }
}
