/*
 * Fetches the price for the given Litecoin wallet, then saves it through the same price gateway.
 */
package app.wallet.litecoin

import app.bitcoin.LtcWallet

class SyncLtcWalletContinuation(
    private val useCase: LtcDependencies,
    private val request: LtcWallet
) {
    suspend operator fun invoke() {
        val price = useCase.priceGateway.fetchPrice(request)
        useCase.priceGateway.savePrice(price)
    }
}
