package app.swap

import common.Optional
import io.reactivex.rxjava3.functions.Action

/** Clears the asset sent (no sending wallet chosen). */
class ClearSelectionAction(private val viewModel: SwapViewModel) : Action {
    override fun run() = viewModel.fromAsset.accept(Optional(null))
}
