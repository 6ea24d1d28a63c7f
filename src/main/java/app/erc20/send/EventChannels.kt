package app.erc20.send

import com.jakewharton.rxrelay3.Relay

/** Sends on a model's event channel (app.erc20.send.MultiFunctionAdapter kind 2). */
object EventChannels {
    /** Emits one event on [channel]. */
    @JvmStatic
    fun send(channel: Relay<Unit>) = channel.accept(Unit)
}
