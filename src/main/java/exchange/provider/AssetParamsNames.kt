package exchange.provider

import app.analytics.Analytics
import app.analytics.AnalyticsParams
import app.analytics3.AssetParamsRepositoryImpl
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Single

/**
 * The analytics parameters of the asset [assetId] (its name as the analytics events give it), as the buy quote step
 * (WalletSelectionStep) takes them from the order form's analytics: read from the stored assets, as the buy form's
 * model reads them (actions.ExchangeViewModel.analytics).
 */
fun Analytics.getAssetParams(assetId: String): Single<AnalyticsParams> =
    AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get()).getAssetParamsById(assetId)
