/*
 * Adds a key-store wallet through renleLixGateway, passing only the asset's identifier and the
 * index.
 */
package app.wallet3

import app.asset4.Asset

class AddWithKeyStoreCoroutine(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {

    suspend fun run(): Any = controller.renleLixGateway.addWithKeyStore(request.identifier, index)
}
