package combiners

/** Combines four values into one (the zip of four results in app.erc20.send.ChainFeeFunction). */
fun interface QuadCombiner {
    fun invoke(first: Any, second: Any, third: Any, fourth: Any): Any
}
