package address

import com.jakewharton.rxrelay3.Relay

/** A screen that shows a wallet's addresses (app.relay.socket.EventRouter kind 1 hands it the loaded list). */
interface AddressHolder {
    val addresses: Relay<List<*>>
}
