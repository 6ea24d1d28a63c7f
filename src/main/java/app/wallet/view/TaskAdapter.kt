package app.wallet.view

import D.V_2
import Y.b_2
import app.buy.model.CreateOrderTx
import app.wallet10.Wallet
import kotlin.Pair as m_2
import io.reactivex.rxjava3.core.y_2
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable

class TaskAdapter(@JvmField val captured: Any, @JvmField val kind: Int) :
    b_2.c_2, y_2, Function<Throwable, Any> {

    /**
     * d is set under the surface's lock a; the string returned names the surface.
     */
    override fun d(d: b_2.a_2): Any {
        val surface = captured as V_2
        synchronized(surface.a) {
            surface.d = d
        }
        return "DeferrableSurface-termination($surface)"
    }

    @Throws(Exception::class)
    override fun a(emitter: wn.a_2.a_3) {
        val callable = captured as Callable<*>
        try {
            // Only h1.a_2 goes to emitter.b; other exceptions propagate out of a.
            emitter.a(callable.call())
        } catch (e: h1.a_2) {
            emitter.b(e)
        }
    }

    // Falls back to the captured value whatever the error was
    override fun apply(t: Throwable): Any = when (kind) {
        2 -> captured as m_2<*, *>

        3 -> captured as Wallet

        else -> captured as CreateOrderTx
    }
}
