package app.walletconnect.unsupported

import app.asset.navigation.SetAssetEvent
import app.asset.navigation.SetAssetSuccessEvent
import app.asset.result.AssetSetResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * The cast fails with a ClassCastException for any element that is not an AssetSetResult, whatever
 * T is declared as.
 */
internal class NavigationEventConsumer<T>(
    private val pm: WcUnsupportedDappPm,
) : Consumer<T> {
    override fun accept(selectionEvent: T & Any) {
        when (val event = selectionEvent as AssetSetResult) {
            is AssetSetResult.Success -> {
                pm.eventBus.post(
                    SetAssetSuccessEvent(
                        assetId = event.assetId
                    )
                )
            }
            is AssetSetResult.Failure -> {
                // A failed selection still posts a SetAssetEvent carrying the same asset id.
                pm.eventBus.post(
                    SetAssetEvent(
                        assetId = event.assetId
                    )
                )
            }
        }
    }
}
