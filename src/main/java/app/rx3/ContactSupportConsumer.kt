/*
 * Puts each received string on the presenter's actions as a text-input event.
 */
package app.rx3

import app.event.UiEvent

internal class ContactSupportConsumer(private val presenter: SendConfirmPm) : mn.e_2<String> {
    override fun accept(text: String) {
        presenter.actions.put(UiEvent.TextInput(text))
    }
}
