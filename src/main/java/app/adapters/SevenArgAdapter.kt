package app.adapters

import app.bundle.valuesOrThrow
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single

/**
 * Seven materialized results: their values combined by [combiner] once all seven succeeded, else the first error.
 * [kind] is the variant of the compiled adapter; ReactiveOps' zip passes 1.
 */
class SevenArgAdapter(private val combiner: (Any, Any, Any, Any, Any, Any, Any) -> Any, private val kind: Int) :
    (Any, Any, Any, Any, Any, Any, Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any): Any {
        val v = valuesOrThrow(*arrayOf(t1, t2, t3, t4, t5, t6, t7).map { it as Notification<Any> }.toTypedArray())
        return Single.just(combiner(v[0], v[1], v[2], v[3], v[4], v[5], v[6]))
    }
}
