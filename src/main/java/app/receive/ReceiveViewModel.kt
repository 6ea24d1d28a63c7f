package app.receive

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.functions.Consumer

/** The receive screen's model: [items] carries each value of the receive stream its screen hands it (app.jalveno.SwapActionHandler's last kind). */
open class ReceiveViewModel {
    val items: PublishRelay<Any> = PublishRelay.create()

    /** Hands each value of a stream on to the model's [items]. */
    class ItemConsumer(private val viewModel: ReceiveViewModel) : Consumer<Any> {
        override fun accept(value: Any) = viewModel.items.accept(value)
    }
}
