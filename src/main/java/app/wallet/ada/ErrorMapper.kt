package app.wallet.ada

import app.wallet.litecoin.FlowResultMapper
import app.wallet.session.SessionEvent
import io.reactivex.rxjava3.functions.Function

// extra == 0 wraps the error, any other value maps it to an empty event
class ErrorMapper(val extra: Int) : Function<Throwable, Any> {
	/**
	 * Returns the wrapped error or the empty event as a value, so the error does not propagate as
	 * a failure.
	 */
	override fun apply(throwable: Throwable): Any
	{
		when (extra) {
			0    -> return FlowResultMapper.wrapError(throwable, "e", throwable)
			else -> return SessionEvent.Empty
		}
	}
}
