package feeoptions

/** The outcome of loading a send's fee. */
sealed class FeeLoadResult {
    /** The result that stands in when the fee could not be loaded (app.erc20.send.ChainFeeFunction returns it on any error). */
    class Fallback : FeeLoadResult()
}
