/*
 * Adds one asset at an index through the EVM gateway, using chain id 1 when the asset's evm is
 * null.
 */
package app.wallet3

import app.asset4.Asset

class AddFeeRateCoroutine(
    private val controller: WalletController,
    private val request: Asset,
    private val index: Int
) {

    suspend fun run(): Any = controller.evmGateway.addToWallet(request, index, request.evm?.chainId ?: 1L)
}
