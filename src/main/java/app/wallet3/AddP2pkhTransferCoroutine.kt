/*
 * Adds the given asset at the given index through bitcoinModernGateway with address type P2PKH.
 */
package app.wallet3

import address.AddressType
import app.asset4.Asset

class AddP2pkhTransferCoroutine(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {

    suspend fun run(): Any = controller.bitcoinModernGateway.addToWallet(request, index, AddressType.P2PKH)
}
