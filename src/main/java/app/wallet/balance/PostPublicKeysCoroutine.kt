package app.wallet.balance

class PostPublicKeysCoroutine(
    private val useCase: GatewayBundle,
) {

    suspend operator fun invoke(): String {
        // Returns whatever the gateway reports as the active wallet id, with no mapping or null
        // handling of its own.
        return useCase.evmGateway.getAddress()
    }
}
