package session2

import io.reactivex.rxjava3.functions.Function
import items.EmptyRow
import app.wallet.litecoin.FlowResultMapper

/**
 * Any error in a load becomes a value, so the session stream keeps running after a failed load.
 */
class ErrorMapper(private val kind: Int) : Function<Throwable, Any> {
  override fun apply(throwable: Throwable): Any {
    return when (kind) {
      // A failed load shows a single error row instead of the session list
      0 -> listOf(EmptyRow)
      else -> FlowResultMapper.wrapError(throwable, "it", throwable)
    }
  }
}
