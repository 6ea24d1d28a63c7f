// Stand-in (WalletConnect SDK, not served): the SDK's internal error handler and the coroutine body it launches on its scope, as app.support2.CameraSizeConfig kind 1 uses them.
package app.flow2

/** WalletConnectHandler: the SDK's error handler; takes the errors of the WalletConnect connection (app.support2.CameraSizeConfig kind 1 hands each on, off the caller's thread). */
fun interface WalletConnectHandler {
    fun onError(error: Throwable)
}

/** ScopeCoroutine: the SDK's coroutine body that app.support2.CameraSizeConfig kind 1 launches on the SDK's scope: hands [error] to [handler]. */
suspend fun ScopeCoroutine(handler: WalletConnectHandler, error: Throwable) {
    handler.onError(error)
}
