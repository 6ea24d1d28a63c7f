package app.domain.login

/**
 * Wraps one clear call on the use case's evmGateway as a standalone suspend step.
 */
class LogoutStep2(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.evmGateway.clear()
    }
}
