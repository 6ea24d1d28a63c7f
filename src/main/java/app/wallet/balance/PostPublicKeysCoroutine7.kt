package app.wallet.balance

class PostPublicKeysCoroutine7(private val useCase: GatewayBundle) {
    /**
     * Suspends until the EVM gateway returns the account's address.
     */
    suspend fun invoke() = useCase.evmGateway.getAddress()
}
