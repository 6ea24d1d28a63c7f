package app.cardano

import app.result.Outcome as ApiResult
import io.reactivex.rxjava3.functions.Function as Function1

object ExtractResultMapper : Function1<ApiResult<String?>, String?> {
    override fun apply(result: ApiResult<String?>): String? {
        // Unwraps the API result and may return null.
        return result.value()
    }
}
