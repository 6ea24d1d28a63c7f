/*
 * Pairs a call id with its response string as chain-operation data.
 */
package app.wallet.session

data class RpcCallData(
    val id: String,
    val response: String
): ChainOperationData()
