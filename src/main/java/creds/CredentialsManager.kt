package creds

import io.reactivex.rxjava3.core.Flowable

/**
 * The credentials, as app.exchange.LoginActionHandler kind 3 reads them: each id's flow ([credentialFlows]), the
 * [store]'s updates it is combined with, and the [converter] the pair goes through.
 */
interface CredentialsManager {
    val credentialFlows: List<Flowable<Any>>
    val store: Store
    val converter: Any

    interface Store {
        fun observe(): Flowable<Any>
    }
}
