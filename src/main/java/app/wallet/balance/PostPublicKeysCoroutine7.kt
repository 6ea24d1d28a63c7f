package app.wallet.balance

class PostPublicKeysCoroutine7(private val useCase: GatewayBundle) {
    /**
     * Suspends until the active wallet id is returned.
     */
    suspend fun invoke() = useCase.evmGateway.getAddress()
}
