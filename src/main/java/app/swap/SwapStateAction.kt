package app.swap

import common.Optional
import io.reactivex.rxjava3.functions.Action

/** One step per kind. Kind 0: clears the asset received (none chosen). */
class SwapStateAction(private val viewModel: SwapViewModel, private val kind: Int) : Action {
    override fun run() = when (kind) {
        0 -> viewModel.toAsset.accept(Optional(null))
        else -> throw IllegalArgumentException("SwapStateAction kind $kind")
    }
}
