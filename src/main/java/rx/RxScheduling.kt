package rx

import app.bundle.subscribeOnIoSingle
import io.reactivex.rxjava3.core.Single

/** Puts a repository's reactive reads on the IO scheduler (app.gateway.GateLimitRepository.loadRate). */
object RxScheduling {
    @JvmStatic
    fun <T : Any> single(source: Single<T>): Single<T> = source.subscribeOnIoSingle()
}
