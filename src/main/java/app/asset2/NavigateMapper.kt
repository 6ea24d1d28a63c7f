package app.asset2

import app.details.AssetDetails
import io.reactivex.rxjava3.functions.Function

/** [kind] 0: a screen the asset screen is asked to open, paired with the asset id it shows. */
class NavigateMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val assetIds = (owner as AssetsViewModel).walletViewState.selectedAssetId
            AssetDetails(if (assetIds.hasValue()) assetIds.value else null, value)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
