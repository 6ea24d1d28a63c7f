/*
 * Fetches the price for one BCH wallet through the shared priceGateway and then saves it, with the
 * fetch finishing before the save.
 */
package app.wallet.balance

import app.bch.BchWallet

internal class SyncBchWalletInvoke(
    private val useCase: SyncBchWalletDependencies,
    private val wallet: BchWallet
) {

    suspend operator fun invoke() {
        useCase.priceGateway.savePrice(useCase.priceGateway.fetchPrice(wallet))
    }

}
