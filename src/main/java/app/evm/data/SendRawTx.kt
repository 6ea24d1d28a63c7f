/*
 * Pushes a signed hex transaction for a chain and returns the resulting hash.
 */
package app.evm.data

import app.evm.request.BelviDorRequest

internal suspend fun EvmDataGateway.sendRawTx(
    chainId: Long,
    hexValue: String
): String {
    // Throws NullPointerException if the coin info for chainId holds no value.
    val rawTransaction = loadCoinInfo(chainId).value!!
    val rawValue = localStore.pushTransaction(
        rawTransaction.id,
        BelviDorRequest(hexValue)
    )
    return rawValue.hash
}
