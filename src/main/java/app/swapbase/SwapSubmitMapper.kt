package app.swapbase

import app.analytics.AnalyticsParams
import app.exchange.jalveno.RateType
import app.result.Outcome
import app.transaction.TransactionResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The step after a swap's send went out (app.jalveno.SwapViewModel.TransferSender): reports the sent
 * transaction through [submitter] (assets, amount sent, its USD value, [rateType], hash) and passes the
 * result on as a success.
 */
class SwapSubmitMapper(
    val viewModel: BaseSwapViewModel<*>,
    val submitter: (AnalyticsParams, AnalyticsParams, String, String, RateType, String) -> Unit,
    val rateType: RateType,
) : Function<TransactionResult, Single<Outcome<TransactionResult>>> {

    override fun apply(result: TransactionResult): Single<Outcome<TransactionResult>> {
        submitter(result.assetFrom, result.assetTo, result.amountFrom, result.amountUsd, rateType, result.hash)
        return Single.just(Outcome.Success(result))
    }
}
