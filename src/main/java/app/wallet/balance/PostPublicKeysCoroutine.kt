package app.wallet.balance

class PostPublicKeysCoroutine(
    private val useCase: GatewayBundle,
) {

    suspend operator fun invoke(): String {
        // The EVM account's address, with no mapping of its own.
        return useCase.evmGateway.getAddress()
    }
}
