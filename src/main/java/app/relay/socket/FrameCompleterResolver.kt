/*
 * Two roles share one untyped source. As an Rx error mapper it ignores the throwable and returns a
 * success wrapping source as a Transaction. As a future resolver it stores the completer on
 * source.
 */
package app.relay.socket

import androidx.concurrent.futures.CallbackToFutureAdapter
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import app.transfer.Transaction

class FrameCompleterResolver(val source: Any) :
    Function<Throwable, EvmResult<*>>,
    CallbackToFutureAdapter.Resolver<Any?> {

    override fun apply(it: Throwable): EvmResult<*> =
        EvmResult.EvmSuccess(source as Transaction)

    /**
     * The returned string serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (source as R.z_2).k.set(completer)
        return "textureViewImpl_waitForNextFrame"
    }
}
