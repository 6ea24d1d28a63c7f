/*
 * Suspending wrapper that returns the EVM chain list from loadAllWallets, as GetEvmChainsCoroutine
 * does.
 */
package session3

class InvokeEvmCoroutine(
    private val gateways: Web3Gateways,
) {
    suspend operator fun invoke(): List<EvmChain> {
        return gateways.evmGateway.loadAllWallets()
    }
}
