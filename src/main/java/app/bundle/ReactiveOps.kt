@file:JvmMultifileClass
@file:JvmName("ReactiveOpsKt")

package app.bundle

import app.adapters.SevenArgAdapter
import app.binding.FiveArgAdapter
import app.core.ThreeArgAdapter
import app.events.SixArgAdapter
import app.wallet.view.FallbackResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.schedulers.Schedulers

/** Zips two Singles with a combiner that returns a Single, and flattens the result */
fun zipPair(
    s0: SingleSource<out Any>,
    s1: SingleSource<out Any>,
    b: BiFunction<Any, Any, Any>
) = Single.merge(Single.zip(s0, s1, b) as Single<Single<Any>>)

/** Wraps the success value in a CallSuccess and maps an error to a fallback result */
fun wrapAsSingleResult(
    v: Single<Any>
) =
    v.map<Any>(WrapSuccess).onErrorReturn(FallbackResult(1))

/** Zips two materialized Singles; fails with the first error, else combines both values with [b] */
fun zipPairSafe(
    s0: Single<Any>,
    s1: Single<Any>,
    b: BiFunction<Any, Any, Any>
) = zipPair(s0.materialize(), s1.materialize(), MultiFunction(b, 0))

/** Three materialized Singles combined and flattened */
fun zipThree(
    s1: Single<Any>,
    s2: Single<Any>,
    s3: Single<Any>,
    f: Function3<Any, Any, Any, Any>
) = Single.merge(Single.zip(s1.materialize(), s2.materialize(), s3.materialize(), ThreeArgAdapter(f)) as Single<Single<Any>>)

/** Five materialized Singles combined and flattened */
fun zipFive(
    s1: Single<Any>,
    s2: Single<Any>,
    s3: Single<Any>,
    s4: Single<Any>,
    s5: Single<Any>,
    s: (Any, Any, Any, Any, Any) -> Any
) = Single.merge(Single.zip(s1.materialize(), s2.materialize(), s3.materialize(), s4.materialize(), s5.materialize(), FiveArgAdapter(s, 1)) as Single<Single<Any>>)

/** Six materialized Singles combined and flattened */
fun zipSix(
    s1: Single<Any>,
    s2: Single<Any>,
    s3: Single<Any>,
    s4: Single<Any>,
    s5: Single<Any>,
    s6: Single<Any>,
    i: Function6<Any, Any, Any, Any, Any, Any, Any>
)= Single.merge(Single.zip(s1.materialize(), s2.materialize(), s3.materialize(), s4.materialize(), s5.materialize(), s6.materialize(), SixArgAdapter(i, 1)) as Single<Single<Any>>)

/** Seven materialized Singles combined and flattened */
fun zipSeven(
    s1: Single<Any>,
    s2: Single<Any>,
    s3: Single<Any>,
    s4: Single<Any>,
    s5: Single<Any>,
    s6: Single<Any>,
    s7: Single<Any>,
    u: (Any, Any, Any, Any, Any, Any, Any) -> Any
)= Single.merge(Single.zip(s1.materialize(), s2.materialize(), s3.materialize(), s4.materialize(), s5.materialize(), s6.materialize(), s7.materialize(), Zip7Adapter(SevenArgAdapter(u, 1))) as Single<Single<Any>>)

/** Eight Singles combined and flattened */
fun zipEight(
    v1: Single<Any>,
    v2: Single<Any>,
    v3: Single<Any>,
    v4: Single<Any>,
    v5: Single<Any>,
    v6: Single<Any>,
    v7: Single<Any>,
    v8: Single<Any>,
    f: (Any, Any, Any, Any, Any, Any, Any, Any) -> Any)= Single.merge(Single.zip(v1, v2, v3, v4, v5, v6, v7,
    v8, Zip8Adapter(f)
) as Single<Single<Any>>)

