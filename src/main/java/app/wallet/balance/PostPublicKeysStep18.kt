package app.wallet.balance

class PostPublicKeysStep18(private val owner: GatewayBundle) {
    /**
     * The TON wallet's address, from the TON gateway of the bundle.
     */
    suspend fun run() = owner.tonGateway.getAddress()
}
