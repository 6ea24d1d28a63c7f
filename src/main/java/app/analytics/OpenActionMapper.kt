package app.analytics

import app.asset2.AssetsViewModel
import app.details.AssetDetails
import io.reactivex.rxjava3.functions.Function

/** [kind] 2: a tapped action of the asset screen becomes the details to open for the asset shown. */
class OpenActionMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> {
            val assetIds = (owner as AssetsViewModel).walletViewState.selectedAssetId
            AssetDetails(if (assetIds.hasValue()) assetIds.value else null, value)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
