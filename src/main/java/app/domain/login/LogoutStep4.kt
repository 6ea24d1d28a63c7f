package app.domain.login

/**
 * Wraps one clear call on the use case's bchGateway as a standalone suspend step.
 */
class LogoutStep4(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.bchGateway.clear()
    }
}
