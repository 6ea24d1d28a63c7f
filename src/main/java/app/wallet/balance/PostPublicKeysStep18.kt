package app.wallet.balance

class PostPublicKeysStep18(private val owner: GatewayBundle) {
    /**
     * Delegates posting public keys to the TON gateway of the bundle.
     */
    suspend fun run() = owner.tonGateway.getAddress()
}
