package balance

import analytics.AnalyticsParamProvider
import app.analytics4.AnalyticsDependencies
import io.reactivex.rxjava3.core.Single

/** Reads how assets are named in analytics (app.flow.ChainFilter kind 1, the sync failure report). */
class BalanceService(private val params: AnalyticsParamProvider) {

    /** The network (coin family) of the asset with the given id, as the report's "family" tag. */
    fun fetch(assetId: String): Single<String> = params.getAssetParamsById(assetId).map { it.chain }
}

/** The service over the analytics parameters of the sync failure report's dependencies (app.flow.ChainFilter kind 1's owner). */
val AnalyticsDependencies.service: BalanceService get() = BalanceService(analyticsParamProvider)
