/*
 * Suspending wrapper that returns the EVM chain list from the evm gateway's loadAllWallets.
 */
package session3

class GetEvmChainsCoroutine(
    private val gateways: Web3Gateways,
) {
    suspend operator fun invoke(): List<EvmChain> {
        return gateways.evmGateway.loadAllWallets()
    }
}
