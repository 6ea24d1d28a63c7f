package app.wallet.balance

/**
 * Delegates posting public keys to the Ripple gateway of the bundle.
 */
class PostPublicKeysStep15(private val owner: GatewayBundle) {
    suspend fun run() = owner.rippleGateway.getAddress()
}
