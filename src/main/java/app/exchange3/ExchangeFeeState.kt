/*
 * Fee display states: an amount with its ticker, an error message, or nothing.
 */
package app.exchange3

sealed class ExchangeFeeState {
    class FeeAmount(val feeAmount: String?, val feeAssetTicker: String) : ExchangeFeeState()
    class FeeError(val message: String?) : ExchangeFeeState()
    object FeeEmpty : ExchangeFeeState()
}
