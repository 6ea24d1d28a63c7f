package app.domain.login

/**
 * Wraps one clear call on the use case's tonGateway as a standalone suspend step.
 */
class LogoutStep9(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.tonGateway.clear()
    }
}
