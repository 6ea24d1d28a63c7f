package app.schedulers

import app.bundle.observeOnMainSingle
import app.bundle.subscribeOnIoSingle
import io.reactivex.rxjava3.core.Single

/** [single] run on the IO threads. */
fun <T : Any> onBackground(single: Single<T>): Single<T> = single.subscribeOnIoSingle()

/** [single]'s result delivered on the main thread. */
fun <T : Any> onMainThread(single: Single<T>): Single<T> = single.observeOnMainSingle()
