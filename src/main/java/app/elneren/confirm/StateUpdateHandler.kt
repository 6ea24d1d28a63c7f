/*
 * Forwards each rebuilt Loaded state to the view model's confirmState unchanged.
 */
package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

internal class StateUpdateHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<ConfirmState.Loaded> {
    override fun accept(updatedState: ConfirmState.Loaded) {
        presenter.confirmState.accept(updatedState)
    }
}
