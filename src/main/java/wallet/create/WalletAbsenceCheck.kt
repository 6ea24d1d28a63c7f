/*
 * Lets wallet creation continue only when the list of existing entries is empty. In that case it
 * returns a Single that runs DefaultResultCallable on subscription. Otherwise the Single fails
 * with IllegalStateException.
 */
package wallet.create

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import mnemonic.MnemonicPhrase

object WalletAbsenceCheck : Function<List<Any>, Single<MnemonicPhrase>> {
    override fun apply(listOfExisted: List<Any>): Single<MnemonicPhrase> {
        return if (listOfExisted.isEmpty()) {
            SingleFromCallable(DefaultResultCallable())
        } else {
            Single.error(IllegalStateException("Wallet already exist"))
        }
    }
}
