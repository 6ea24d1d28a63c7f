package app.wallet.balance

/**
 * Suspends until the Tron gateway returns the wallet's address.
 */
suspend fun publicKeysPostCoroutine(useCase: GatewayBundle): String {
    return useCase.tronGateway.getAddress()
}
