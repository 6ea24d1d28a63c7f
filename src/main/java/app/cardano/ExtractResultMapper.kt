package app.cardano

import app.result.Outcome as ApiResult
import io.reactivex.rxjava3.functions.Function as Function1

object ExtractResultMapper : Function1<ApiResult<String?>, String> {
    override fun apply(result: ApiResult<String?>): String {
        // Unwraps the API result; a failure or a null value fails the stream (Rx takes no null).
        return result.value()!!
    }
}
