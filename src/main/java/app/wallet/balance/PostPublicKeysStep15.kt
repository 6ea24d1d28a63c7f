package app.wallet.balance

/**
 * The Ripple wallet's address, from the Ripple gateway of the bundle.
 */
class PostPublicKeysStep15(private val owner: GatewayBundle) {
    suspend fun run() = owner.rippleGateway.getAddress()
}
