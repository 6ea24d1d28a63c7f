package testkit

import analytics.AnalyticsGateway
import analytics.AnalyticsParamProvider
import app.alert.AlertRelayRequest
import app.analytics.AnalyticsParams
import app.analytics4.AnalyticsDependencies
import app.asset4.Asset
import app.user.GetUserIdUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Where the syncs the tests build by hand report a wallet's failed sync: the user "user-1", every asset on the
 * network [chain], and a relay that keeps what it is sent in [sent].
 */
class SyncReports(private val chain: String = "") {
    val sent = ArrayList<AlertRelayRequest>()

    val dependencies = AnalyticsDependencies(
        object : GetUserIdUseCase {
            override fun invoke(): Single<String> = Single.just("user-1")
        },
        object : AnalyticsParamProvider {
            override fun toAnalyticsParams(asset: Asset) = AnalyticsParams(asset.shortName, chain)
            override fun getAssetParamsById(assetId: String) = Single.just(AnalyticsParams(assetId, chain))
            override fun getAssetNameList(assets: List<Asset>) = Single.just(assets.joinToString { it.shortName })
        },
        object : AnalyticsGateway {
            override fun load(request: AlertRelayRequest): Completable = Completable.fromAction { sent.add(request) }
        },
    )
}
