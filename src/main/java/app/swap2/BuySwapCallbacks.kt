package app.swap2

/**
 * The buy list's row callbacks as calviLio's adapter and amount row take them (calviLio.CalviLioAdapter,
 * calviLio.InputViewHolder); the screen that shows the list hands them in. The currency pick is app.swap2.BuyStateForwarder.
 */
object BuySwapCallbacks {
    /** The amount typed into the amount row, once normalized (calviLio.AmountInputHandler). */
    fun interface BuyStringForwarder : (String) -> Unit

    /** The keyboard's done key on the amount row. */
    fun interface BuyRetryAction : () -> Unit

    /** The list's reload, asked from its error row. */
    fun interface BuyCloseAction : () -> Unit
}
