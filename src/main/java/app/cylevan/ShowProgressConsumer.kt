/*
 * Ignores the emitted value; it pushes true to balanceSource first, then emits SendSuccessEvent on
 * the SendViewModel navigation.
 */
package app.cylevan

import app.event.WalletSendEvent
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

class ShowProgressConsumer<T : Any>(val viewModel: SendViewModel) : ValueConsumer<T> {

    override fun accept(input: T) {
        viewModel.run {
            balanceSource.accept(true)
            navigation.accept(WalletSendEvent.SendSuccessEvent)
        }
    }
}
