package fallback

import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** A step that failed, as its result: EvmResult.EvmFailure with the error; [kind] names the step (5: the approve send). */
class ErrorResultMapper(private val kind: Int) : Function<Throwable, EvmResult<Nothing>> {
    override fun apply(error: Throwable): EvmResult<Nothing> = EvmResult.EvmFailure(error)
}
