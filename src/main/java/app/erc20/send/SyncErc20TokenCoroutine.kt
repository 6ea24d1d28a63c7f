/*
 * Fetches the token's price and then saves it. The save runs only if the fetch returns without
 * throwing.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token

class SyncErc20TokenCoroutine(private val useCase: PriceEvmDependencies, private val params: EvmErc20Token) {

    suspend operator fun invoke() {

        val sync = useCase.priceGateway.fetchPrice(params)

        useCase.priceGateway.savePrice(sync)
    }

}
