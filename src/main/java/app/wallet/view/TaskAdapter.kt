package app.wallet.view

import D.V_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.buy.model.CreateOrderTx
import app.wallet10.Wallet
import kotlin.Pair as m_2
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable

class TaskAdapter(@JvmField val captured: Any, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Void>, io.reactivex.rxjava3.core.SingleOnSubscribe<Any>, Function<Throwable, Any> {

    /**
     * d is set under the surface's mLock; the string returned names the surface.
     */
    override fun attachCompleter(d: CallbackToFutureAdapter.Completer<Void>): Any {
        val surface = captured as V_2
        synchronized(surface.mLock) {
            surface.mTerminationCompleter = d
        }
        return "DeferrableSurface-termination($surface)"
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val callable = captured as Callable<*>
        try {
            // Only EmptyResultSetException goes to emitter.tryOnError; other exceptions propagate out of subscribe.
            emitter.onSuccess(callable.call())
        } catch (e: androidx.room.rxjava3.EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }

    // Falls back to the captured value whatever the error was
    override fun apply(t: Throwable): Any = when (kind) {
        2 -> captured as m_2<*, *>

        3 -> captured as Wallet

        else -> captured as CreateOrderTx
    }
}
