package app.domain.login

/**
 * Wraps one clear call on the use case's litecoinGateway as a standalone suspend step.
 */
class LogoutStep3(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.litecoinGateway.clear()
    }
}
