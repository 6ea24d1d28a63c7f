package app.domain.login

/**
 * Wraps one clear call on the use case's rippleGateway as a standalone suspend step.
 */
class LogoutStep8(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.rippleGateway.logout()
    }
}
