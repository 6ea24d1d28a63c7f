/*
 * Creates a wallet for the given asset and index through solanaGateway.
 */
package app.wallet3

import app.asset4.Asset

class AddViaProviderCoroutine(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {

    suspend fun run(): Any = controller.solanaGateway.createWallet(request, index)
}
