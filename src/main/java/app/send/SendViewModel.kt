package app.send

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.functions.Consumer

/** The send form's model: [updates] carries each value of the stream its screen hands it (app.jalveno.SwapActionHandler kind 9). */
open class SendViewModel {
    val updates: PublishRelay<Any> = PublishRelay.create()

    /** Hands each value of a stream on to the model's [updates]. */
    class SubscribeConsumer(private val viewModel: SendViewModel) : Consumer<Any> {
        override fun accept(value: Any) = viewModel.updates.accept(value)
    }
}
