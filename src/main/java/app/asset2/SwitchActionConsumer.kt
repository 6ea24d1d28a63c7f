package app.asset2

import io.reactivex.rxjava3.functions.Consumer

/** The switched wallet is already in the selection (SwitchActionMapper): its result needs nothing more. */
object SwitchActionConsumer : Consumer<Any> {
    override fun accept(value: Any) {
    }
}
