package wallet.create

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

/**
 * Lets creation continue only when no wallet exists yet. Any existing entry turns the chain into
 * an IllegalStateException.
 */
object WalletAbsenceCheck : Function<List<Any>, Single<String>> {
    override fun apply(listOfExisted: List<Any>): Single<String> {
        return if (listOfExisted.isEmpty()) {
            SingleFromCallable(DefaultResultCallable())
        } else {
            Single.error(IllegalStateException("Wallet already exist"))
        }
    }
}
