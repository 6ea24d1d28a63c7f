package app.domain.login

/**
 * Wraps one clear call on the use case's bitcoinModernGateway as a standalone suspend step.
 */
class LogoutStep1(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.bitcoinModernGateway.clear()
    }
}
