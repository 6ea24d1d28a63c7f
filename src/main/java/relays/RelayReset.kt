package relays

import io.reactivex.rxjava3.functions.Consumer

/** Puts the relay back to [empty], its value when nothing is shown (app.exchange4.ResetStatesConsumer's fee button labels). */
fun <T : Any> Consumer<T>.reset(empty: T) = accept(empty)
