/*
 * Creates a wallet for the given asset and index through the Tron gateway.
 */
package app.wallet3

import app.asset4.Asset

class AddOtherCoroutine(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {

    suspend fun run(): Any = controller.tronGateway.createWallet(request, index)
}
