package app.analytics

import app.asset2.AssetsViewModel
import app.domain.interactors.Selection
import app.flags.ActionsState
import io.reactivex.rxjava3.functions.Function

/**
 * [kind] 1: the asset screen's actions for the shown asset id: Send and Swap need a wallet of the asset
 * to be chosen, Buy only a known asset.
 */
class ActionsStateMapper(private val owner: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        1 -> {
            val assetId = value as String
            val hasWallet = (owner as AssetsViewModel).walletViewState.walletSelection.value is Selection.Value
            ActionsState(hasWallet, assetId.isNotEmpty(), hasWallet)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
