/*
 * Connect flow events: an error with optional text, an address with wallets, a token, a wrapped
 * ConnectState or a string.
 */
package app.ui2

import java.util.ArrayList

sealed class ConnectEvent {
    data class Error(val error: Throwable, val text: String?) : ConnectEvent()
    data class Address(val value: String, val wallets: ArrayList<*>) : ConnectEvent()
    data class QualaTia(val token: String) : ConnectEvent()
    data class Wp(val state: ConnectState) : ConnectEvent()
    data class Wc(val value: String) : ConnectEvent()
}
