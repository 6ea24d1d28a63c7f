package app.fee

import app.payment.api.PayApi
import io.reactivex.rxjava3.core.Single

/** The assets the buy service sells at ATMs (ActionHandler kind 2 loads them as app.countries.BuyRepository's cache does). */
internal fun PayApi.load(): Single<List<String>> = fetchAtmAssets()

/** R8's short name of Single.onErrorReturnItem, as ActionHandler kind 2 calls it: [item] in place of a failure. */
internal fun <T : Any> Single<T>.l(item: T): Single<T> = onErrorReturnItem(item)
