/*
 * Suspends on xdcGateway.getAddress() and returns its result to the caller.
 */
package app.wallet.balance

class PostPublicKeysCoroutine4(private val useCase: GatewayBundle) {
    suspend fun invoke() = useCase.xdcGateway.getAddress()
}
