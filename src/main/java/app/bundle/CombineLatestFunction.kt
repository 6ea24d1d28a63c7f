/*
 * Unwraps nine RxJava Notifications that carry a Ripple send adapter's inputs. When all nine hold
 * a value, it zips them into one Single that FunctionHolder(source) turns into an AdapterState. An
 * error or completion notification has no value, so any such input makes invoke throw instead of
 * returning a Single.
 */
package app.bundle

import app.wallet.ripple.RippleSendAdapter
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.math.BigInteger

class CombineLatestFunction(
    private val source: RippleSendAdapter
) : (
    Notification<BigInteger>,
    Notification<BigDecimal>,
    Notification<BigInteger>,
    Notification<BigDecimal>,
    Notification<List<app.wallet.ripple.RippleSendAdapter.TxRecord>>,
    Notification<BigInteger>,
    Notification<Int>,
    Notification<Int>,
    Notification<Long>
) -> Single<RippleSendAdapter.AdapterState> {

    override fun invoke(
        t1: Notification<BigInteger>,
        t2: Notification<BigDecimal>,
        t3: Notification<BigInteger>,
        t4: Notification<BigDecimal>,
        t5: Notification<List<app.wallet.ripple.RippleSendAdapter.TxRecord>>,
        t6: Notification<BigInteger>,
        t7: Notification<Int>,
        t8: Notification<Int>,
        t9: Notification<Long>
    ): Single<RippleSendAdapter.AdapterState> {
        val a = t1.value
        val b = t2.value
        val c = t3.value
        val d = t4.value
        val e = t5.value
        val f = t6.value
        val g = t7.value
        val h = t8.value
        val i = t9.value

        // The first error in argument order t1 to t9 is thrown. If the missing values came only
        // from completion notifications, none of them carries an error, so an
        // IllegalStateException is thrown.
        if (a == null || b == null || c == null || d == null || e == null || f == null || g == null || h == null || i == null) {
            val error = t1.error
                ?: t2.error
                ?: t3.error
                ?: t4.error
                ?: t5.error
                ?: t6.error
                ?: t7.error
                ?: t8.error
                ?: t9.error
                ?: IllegalStateException()
            throw error
        }

        // Each value is wrapped in Single.just, so the zip emits once and passes the nine values
        // to FunctionHolder in argument order.
        return Single.zip(
            Single.just(a),
            Single.just(b),
            Single.just(c),
            Single.just(d),
            Single.just(e),
            Single.just(f),
            Single.just(g),
            Single.just(h),
            Single.just(i),
            FunctionHolder(source)
        )
    }
}
