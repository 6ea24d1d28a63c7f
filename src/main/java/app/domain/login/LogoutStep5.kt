package app.domain.login

/**
 * Wraps one clear call on the use case's xdcGateway as a standalone suspend step.
 */
class LogoutStep5(val useCase: GatewayHolder) {
    suspend fun execute() {
        useCase.xdcGateway.clearCachedAddress()
    }
}
