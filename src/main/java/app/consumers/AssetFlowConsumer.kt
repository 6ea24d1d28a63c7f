package app.consumers

import app.asset2.AssetsViewModel
import app.asset4.Asset
import app.domain.interactors.Resource
import app.domain.interactors.Selection
import io.reactivex.rxjava3.functions.Consumer

/** [kind] 1: the asset the asset screen loaded for its id becomes its asset state and selection. */
class AssetFlowConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val state = (owner as AssetsViewModel).walletViewState
                val asset = value as Asset
                state.assetState.accept(Resource.Data(asset))
                state.assetSelection.accept(Selection.Value(asset))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
