package solana.data

import account.FeesResponse

object ResponseValueMapper : io.reactivex.rxjava3.functions.Function<FeesResponse, Any?> {
    /**
     * Returns the value as is, which may be null.
     */
    override fun apply(e: FeesResponse): Any? {
        return e.value
    }
}
