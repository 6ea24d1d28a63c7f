package solana.data

import account.FeesResponse

object ResponseValueMapper : io.reactivex.rxjava3.functions.Function<FeesResponse, Any> {
    /**
     * Returns the value; a null value throws (RxJava mappers may not emit null).
     */
    override fun apply(e: FeesResponse): Any {
        return e.value!!
    }
}
