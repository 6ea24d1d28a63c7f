package app.binding

import app.bundle.valuesOrThrow
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5

/**
 * Five materialized results: their values combined by [combiner] once all five succeeded, else the first error.
 * [kind] is the variant of the compiled adapter; ReactiveOps' zip passes 1.
 */
class FiveArgAdapter(private val combiner: (Any, Any, Any, Any, Any) -> Any, private val kind: Int) :
    Function5<Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Single<Any>> {

    override fun apply(t1: Notification<Any>, t2: Notification<Any>, t3: Notification<Any>, t4: Notification<Any>,
                       t5: Notification<Any>): Single<Any> {
        val v = valuesOrThrow(t1, t2, t3, t4, t5)
        return Single.just(combiner(v[0], v[1], v[2], v[3], v[4]))
    }
}
