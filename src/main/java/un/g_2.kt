package un

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * MaybeFilter under its short name (app.wallet.sync.WalletSyncBatcher): the value of [source] when [predicate] holds for it;
 * [l] goes on with a Completable made of that value (Maybe.flatMapCompletable), completing at once when there is none.
 */
class g_2<T : Any>(private val source: MaybeSource<T>, private val predicate: Predicate<in T>) : Maybe<T>() {
    override fun subscribeActual(observer: MaybeObserver<in T>) = Maybe.wrap(source).filter(predicate).subscribe(observer)

    fun l(mapper: Function<in T, out CompletableSource>): Completable = flatMapCompletable(mapper)
}
