package app.proxy.api

import kotlinx.serialization.Serializable

/**
 * Body of a Tron broadcast (POST /proxy/tron/belvidor): the signed transaction as hex and the network.
 * The Tron proxy API reads and writes kotlinx-serialization models, so this is the kotlinx form of the
 * Gson body app.model.belvidor.BelviDorRequest that the other chains' proxies take.
 */
@Serializable
class TronBroadcastRequest(val data: String, val network: String) {
    constructor(rawTx: String) : this(rawTx, "mainnet")
}
