/*
 * Fetches the token's USD price through the shared price gateway and then saves it, in that order.
 */
package app.tron

import app.transactions2.Trc20Token

internal class SyncTrc20TokenStep2(
    private val syncer: TronWalletDeps,
    private val gateway: Trc20Token,
) {

    suspend operator fun invoke() {
        val usdPrice = syncer.priceGateway.fetchPrice(gateway)
        syncer.priceGateway.savePrice(usdPrice)
    }
}
