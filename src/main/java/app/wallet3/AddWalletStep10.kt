/*
 * Creates one TON wallet for the given asset and index through the controller.
 */
package app.wallet3

import app.asset4.Asset

class AddWalletStep10(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {
    suspend operator fun invoke() = controller.tonGateway.createWallet(request, index)
}
