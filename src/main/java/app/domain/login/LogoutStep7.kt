package app.domain.login

/**
 * Wraps one clear call on the use case's solanaGateway as a standalone suspend step.
 */
class LogoutStep7(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.solanaGateway.clear()
    }
}
