/*
 * Wraps each received address string in a TextInput and pushes it onto uiEvents.
 */
package app.elneren.confirm

import app.event.TextInput
import io.reactivex.rxjava3.functions.Consumer

internal class AddressChangeHandler(
        private val presenter: WpConfirmViewModel
) : Consumer<String> {
    override fun accept(it: String) {
        presenter.uiEvents.accept(TextInput(it))
    }
}
