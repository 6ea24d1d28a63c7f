/*
 * Fetches the price for the given chain options through the use case's price gateway, then saves
 * it.
 */
package app.wallet.sync


import wallet.doge.ChainOptions
class SyncDogeWalletCoroutine(
    private val useCase: SyncDogeWalletUseCase,
    private val syncRequest: ChainOptions
) {

    suspend fun run() {
        val price = useCase.priceGateway.fetchPrice(syncRequest)
        useCase.priceGateway.savePrice(price)
    }
}
