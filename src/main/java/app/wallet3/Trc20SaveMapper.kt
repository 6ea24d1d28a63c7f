/*
 * Passes on a present Optional's value unchanged; only an empty Optional makes it create a Tron
 * wallet for chainId.
 */
package app.wallet3

import app.util.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

class Trc20SaveMapper(
    private val controller: WalletController,
    private val chainId: Int,
) : Function<Optional<Any>, Single<Any>> {
    /**
     * rxSingle is cold, so the wallet is created only when the returned Single is subscribed to.
     */
    override fun apply(it: Optional<Any>): Single<Any> = if (it.present) {
        Single.just(it.value!!)
    } else {
        rxSingle { Trc20SaveContinuation(controller, chainId) }
    }
}
