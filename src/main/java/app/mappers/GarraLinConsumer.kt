package app.mappers

import app.asset2.AssetsViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * [kind] 3: the asset screen switches to the picked asset id; the wallet choice is unlocked, so the
 * screen picks the new asset's wallet itself.
 */
class GarraLinConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            3 -> {
                val state = (owner as AssetsViewModel).walletViewState
                val assetId = value as String
                state.isLocked = false
                state.assetIds.accept(assetId)
                state.selectedAssetId.accept(assetId)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
