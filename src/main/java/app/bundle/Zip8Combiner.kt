/*
 * Turns eight materialized Single results into one Single: when all eight succeeded, their values
 * are zipped again through the combiner, adapted by Zip8Adapter; otherwise the call throws. The
 * returned Single still has to be flattened by its caller.
 */
package app.bundle

import app.util2.SolanaTransactionBuilder
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single

/** Combines eight materialized results, failing with the first source error when any value is missing. */
class Zip8Combiner(val combiner: SolanaTransactionBuilder): (Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>, Notification<Any>) -> Single<Any> {

    override fun invoke(
        t1: Notification<Any>,
        t2: Notification<Any>,
        t3: Notification<Any>,
        t4: Notification<Any>,
        t5: Notification<Any>,
        t6: Notification<Any>,
        t7: Notification<Any>,
        t8: Notification<Any>
    ): Single<Any> {
        val value1 = t1.value
        val value2 = t2.value
        val value3 = t3.value
        val value4 = t4.value
        val value5 = t5.value
        val value6 = t6.value
        val value7 = t7.value
        val value8 = t8.value
        // A null value marks a failed source; the first non-null error in argument order is
        // thrown, so if t3 and t6 failed, t3's error wins; IllegalStateException covers no error
        // at all.
        if (value1 == null || value2 == null || value3 == null || value4 == null || value5 == null || value6 == null || value7 == null || value8 == null)
            throw t1.error ?: t2.error ?: t3.error ?: t4.error ?: t5.error ?: t6.error ?: t7.error ?: t8.error ?: IllegalStateException()
        return Single.zip(Single.just(value1),
            Single.just(value2),
            Single.just(value3),
            Single.just(value4),
            Single.just(value5),
            Single.just(value6),
            Single.just(value7),
            Single.just(value8),
            Zip8Adapter(combiner)
        )
    }
}
