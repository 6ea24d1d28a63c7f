package input

import io.reactivex.rxjava3.functions.Consumer

/** A screen model with a text input (app.exchange.MultiFunctionAdapter kind 9 hands it the typed text). */
interface InputPresenter {
    /** The input's events. */
    val events: Events

    interface Events {
        /** The text typed into the input. */
        val text: Consumer<String>
    }
}
