/*
 * Completes the pending connect Completable when the server acknowledges the auth emit with
 * success, and otherwise fails it with a NetworkErrorException.
 */
package app.wallet.connection

import android.accounts.NetworkErrorException
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.plugins.RxJavaPlugins as ErrorHooks

class AuthCallback(
    private val socket: SocketInteractor,
    private val callback: CompletableEmitter
) : io.socket.client.Ack {
    override fun call(vararg args: Any) {
        // Success needs exactly two ack arguments with the last one equal to true. For example,
        // (null, true) completes, while (true) or (null, false) takes the error branch.
        takeIf {
            args.size == 2 && args.lastOrNull() == true
        }?.apply {
            SocketInteractor.Companion.logEvent("auth", args)
            callback.onComplete()
        } ?: run {
            val exception = NetworkErrorException()
            SocketInteractor.Companion.logDecodeFailure("auth", args)
            // tryOnError returns false when the emitter is already disposed or terminated. In that
            // case the exception goes to the global RxJava error hook rather than being dropped.
            if (!callback.tryOnError(exception)) {
                ErrorHooks.onError(exception)
            }
        }
    }
}
