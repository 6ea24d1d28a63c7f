package screen

import dispatch.sendEvent
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer as e_2

/** Emits a [UiEvent.TextInput] for each text it receives. */
class TextConsumer<T>(private val router: ScreenPresenter) : e_2<String> {
    override fun accept(text: String) = router.run {
        // Every text is forwarded, including an empty string.
        sendEvent(subject, UiEvent.TextInput(text))
    }
}
