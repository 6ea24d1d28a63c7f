package requests

import io.reactivex.rxjava3.core.Single

/** Fetches the details of several items in one request (app.exchange.LoginActionHandler's list branch). */
interface BatchRequester {
    val client: Client

    interface Client {
        /** The details of [items], in one call. */
        fun fetch(items: List<*>): Single<*>
    }
}
