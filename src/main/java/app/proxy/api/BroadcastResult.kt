package app.proxy.api

import kotlinx.serialization.Serializable

/** The proxy's answer to a broadcast: the transaction id, or an error code and message. */
@Serializable
data class BroadcastResult(
    val txid: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
)
