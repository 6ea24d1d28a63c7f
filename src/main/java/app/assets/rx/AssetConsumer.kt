/*
 * Forwards each emitted asset to the presenter's state holder, paired with the Add step.
 */
package app.assets.rx

import app.asset4.Asset
import optional.Optional
import reactive.Consumer
import kotlin.Pair

class AssetConsumer<T : Any> (
    private val viewModel: ImportPresenter
): Consumer<T> {
    override fun accept(t: T) {
        // Any item that is not an Asset throws ClassCastException here.
        val asset = t as Asset
        viewModel.stateHolder.accept(Pair(ImportPresenter.Step.Add, Optional(asset)))
    }

}
