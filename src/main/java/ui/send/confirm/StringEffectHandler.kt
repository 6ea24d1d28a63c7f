/*
 * Sends each received string to the owner's UI events as a TextInput event.
 */
package ui.send.confirm

import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer

class StringEffectHandler(private val owner: ConfirmXrpDeleteAccountPm) : Consumer<String> {
    override fun accept(s: String) {
        owner.uiEvents.accept(UiEvent.TextInput(s))
    }
}
