package app.core

import app.exchange.dex.ApproveFeeProvider
import app.exchange.dex.FeeStepFunction
import app.exchange.model.ApproveData
import app.result.Outcome
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DataLoadMapper(
    @JvmField val viewModel: DexApproveViewModel,
    @JvmField val feeProvider: ApproveFeeProvider
) : Function<Outcome<*>, Single<*>> {

    override fun apply(data: Outcome<*>): Single<*> {
        val result: Single<*>
        // Only a success triggers the allowance and fee checks; failures pass through as they are.
        if (data is Outcome.Success) {
            val allowance = viewModel.allowanceChecker.check((data.value as ApproveData).asset.chain())
            val feeStep = FeeStepFunction(feeProvider, 1)
            val withFee = wn.i_2(allowance, feeStep)
            val walletSource = WalletSourceMapper(data as Outcome<ApproveData>)
            val loaded = wn.k_2(withFee, walletSource)
            val fallback = SwapCombiner(data, 0)
            // On error the chain falls back to the original success value.
            result = wn.t_2(loaded, fallback, null)
        } else {
            result = Single.just(data)
        }
        return result
    }
}
