package resetting

import io.reactivex.rxjava3.functions.Consumer

/** A screen model that can drop what was entered and go inactive (app.exchange.MultiFunctionAdapter kind 11). */
interface ResettablePresenter {
    /** Clears the entered values. */
    fun reset()

    /** Whether the model is active; false once it has been reset. */
    val activeState: Consumer<Boolean>
}
