/*
 * Suspending wrapper that returns the evm gateway's active wallet id, which may be null.
 */
package session3

class InvokeCoroutine(
    private val gateways: Web3Gateways,
) {
    suspend operator fun invoke(): String? {
        return gateways.evmGateway.getActiveWalletId()
    }
}
