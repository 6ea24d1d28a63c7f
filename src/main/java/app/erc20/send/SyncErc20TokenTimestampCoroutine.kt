/*
 * Records the current wall-clock time in milliseconds as the token's sync time.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token

class SyncErc20TokenTimestampCoroutine(private val useCase: PriceEvmDependencies, private val params: EvmErc20Token) {

    suspend operator fun invoke() {

        useCase.evmGateway.updateSyncTime(params, System.currentTimeMillis())
    }

}
