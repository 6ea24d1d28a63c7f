package app.swap

import io.reactivex.rxjava3.core.Single

/** Sends the swap's calls to a chain's node through [api]. */
class SwapRepository(val api: Api) {
    /** One call: the method [name] with its [params] on the chain [chain] (a wallet-connect chain id). */
    fun interface Api {
        fun request(name: String, chain: String?, params: List<Any?>): Single<Any>
    }
}
