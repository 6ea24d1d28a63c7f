/*
 * Ignores the analytics parameters and re-emits the held approve outcome, so the step before it
 * runs only for its side effects.
 */
package app.core

import app.analytics.AnalyticsParams as AssetParamsAnalytics
import app.exchange.model.ApproveData
import app.result.Outcome
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletSourceMapper(@JvmField val data: Outcome<ApproveData>) :
    Function<AssetParamsAnalytics, Single<Outcome<ApproveData>>> {

    override fun apply(params: AssetParamsAnalytics): Single<Outcome<ApproveData>> {
        return Single.just(data)
    }
}
