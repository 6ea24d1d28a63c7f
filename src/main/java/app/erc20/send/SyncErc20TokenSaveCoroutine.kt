/*
 * Loads the token's transactions, then saves them under the token's chainId, in that order.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token

class SyncErc20TokenSaveCoroutine(private val useCase: PriceEvmDependencies, private val params: EvmErc20Token) {

    suspend operator fun invoke() {

        val sync = useCase.evmGateway.loadTransactions(params)

        useCase.evmGateway.saveTransactions(sync, params.chainId)
    }

}
