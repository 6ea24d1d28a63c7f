package app.domain.login

/**
 * Wraps one clear call on the use case's tronGateway as a standalone suspend step.
 */
class LogoutStep6(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.tronGateway.clear()
    }
}
