package app.wallet.balance

/**
 * Suspends until the Tron gateway posts the public keys and returns its payload.
 */
suspend fun publicKeysPostCoroutine(useCase: GatewayBundle): String {
    return useCase.tronGateway.getAddress()
}
