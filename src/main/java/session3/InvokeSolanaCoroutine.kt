/*
 * Suspending wrapper that returns the sessions given by the Solana gateway's getSessions.
 */
package session3

class InvokeSolanaCoroutine(
    private val gateways: Web3Gateways,
) {
    suspend operator fun invoke(): List<WCSession> {
        return gateways.solanaGateway.getSessions()
    }
}
