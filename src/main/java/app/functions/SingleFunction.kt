package app.functions

/** A step that maps one value to another (app.buy.Holder's kinds). */
interface SingleFunction {
    fun applyOne(input: Any): Any?
}
