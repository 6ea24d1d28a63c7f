package app.wallet.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class SyncManager {
    internal class DelayedPart(val delayMillis: Long)
    internal object ListToObservable : Function<List<Any>, Flowable<Any>> {

        override fun apply(t: List<Any>): Flowable<Any> = Flowable.fromIterable(t)
    }
    private object DelayedEmission : Function<DelayedPart, Flowable<Any>> {

        /**
         * Waits delayMillis on RxJava's default computation scheduler, then emits the part mapped
         * through FlattenListMapper.
         */
        override fun apply(t: DelayedPart): Flowable<Any> =
            Flowable.just(t as Any).delay(t.delayMillis, TimeUnit.MILLISECONDS).map(FlattenListMapper)
    }
}
