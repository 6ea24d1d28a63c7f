package app.functions

/** A step that takes one value and returns nothing (app.buy.Holder's kinds). */
interface SingleConsumer {
    fun accept(input: Any)
}
