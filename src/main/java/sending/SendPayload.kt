package sending

import common.Optional
import result.EvmResult

/**
 * What app.navigation.DispatchingFunctionAdapter's two-value apply hands on: the send's [result], the [send] value it
 * was zipped with, and the adapter's own optional value ([payload]; null when the adapter holds none).
 */
class SendPayload(
    val result: EvmResult<*>,
    val send: Optional<*>,
    val payload: Optional<*>?,
)
