package app.functions

/** A step that makes one value from two (app.buy.Holder's list sorting). */
interface PairFunction {
    fun apply(first: Any, second: Any): Any?
}
