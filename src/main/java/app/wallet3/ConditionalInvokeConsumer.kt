/*
 * An Rx consumer that ignores the emitted wallet and calls sendConfigUseCase only when it was
 * built with enabled set to true.
 */
package app.wallet3

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

class ConditionalInvokeConsumer(
    private val enabled: Boolean,
    private val controller: WalletController
) : Consumer<Wallet> {

    override fun accept(it: Wallet) {
        if (enabled) {
            controller.sendConfigUseCase()
        }
    }


}
