package app.flow2

/** Takes the errors of the WalletConnect connection (app.support2.CameraSizeConfig kind 1 hands each on, off the caller's thread). */
fun interface WalletConnectHandler {
    fun onError(error: Throwable)
}

/** The body app.support2.CameraSizeConfig kind 1 launches on the SDK's scope: hands [error] to [handler]. */
suspend fun ScopeCoroutine(handler: WalletConnectHandler, error: Throwable) {
    handler.onError(error)
}
