package app.core

import app.bundle.valuesOrThrow
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

/** Three materialized results: their values combined by [combiner] once all three succeeded, else the first error. */
class ThreeArgAdapter(private val combiner: Function3<Any, Any, Any, Any>) :
    Function3<Notification<Any>, Notification<Any>, Notification<Any>, Single<Any>> {

    override fun apply(t1: Notification<Any>, t2: Notification<Any>, t3: Notification<Any>): Single<Any> {
        val (v1, v2, v3) = valuesOrThrow(t1, t2, t3)
        return Single.just(combiner.apply(v1, v2, v3))
    }
}
