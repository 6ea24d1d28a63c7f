/*
 * Suspending lookup of the EVM gateway's active account id.
 */
package app.walletconnect.decode

class Web3UserCoroutine(private val dependencies: RequestDependencies) {
    suspend operator fun invoke() = dependencies.evmGateway.getActiveAccountId()

}
