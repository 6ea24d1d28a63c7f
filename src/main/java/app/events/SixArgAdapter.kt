package app.events

import app.bundle.valuesOrThrow
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function6

/**
 * Six materialized results: their values combined by [combiner] once all six succeeded, else the first error.
 * [kind] is the variant of the compiled adapter; ReactiveOps' zip passes 1.
 */
class SixArgAdapter(private val combiner: Function6<Any, Any, Any, Any, Any, Any, Any>, private val kind: Int) :
    Function6<Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>,
        Notification<Any>, Single<Any>> {

    override fun apply(t1: Notification<Any>, t2: Notification<Any>, t3: Notification<Any>, t4: Notification<Any>,
                       t5: Notification<Any>, t6: Notification<Any>): Single<Any> {
        val v = valuesOrThrow(t1, t2, t3, t4, t5, t6)
        return Single.just(combiner.apply(v[0], v[1], v[2], v[3], v[4], v[5]))
    }
}
