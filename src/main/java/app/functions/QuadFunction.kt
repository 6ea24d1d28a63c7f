package app.functions

/** A step that makes one value from four (app.buy.Holder's Dogecoin history rows). */
interface QuadFunction {
    fun combine(first: Any, second: Any, third: Any, fourth: Any): Any?
}
