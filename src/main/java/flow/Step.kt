package flow

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import transfer.TransferPresenter

/**
 * A step chosen by [kind] that hands its value on to a Single of [owner]. Kind 6 (app.wallet5.WalletHelper kind 6):
 * sends the transfer's current state through the model's repository; [callback] is told when the send starts.
 */
class Step(private val kind: Int, private val owner: Any?, private val callback: Any?) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> =
        (owner as TransferPresenter).repository.send(value).doOnSubscribe(callback as Consumer<in Disposable>)
}
