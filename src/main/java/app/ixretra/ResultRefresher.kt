package app.ixretra

import common.ConfigState
import app.navigation.ActionHandler
import app.wallet.sync.CredentialAddressExtractor
import functions.Function
import operators.BalanceFlow

/**
 * Runs the user gateway's credential stream through ActionHandler for the given result; errors give an empty SwapReady list
 */
class ResultRefresher(
    private val dependencies: ValvoNorParamsWatcherUseCase
) : Function<ConfigState<*>, Any> {
    
    /**
     * Any error in the credential stream or the handler ends in one empty SwapReady, so downstream
     * never sees the failure.
     */
    override fun apply(result: ConfigState<*>): Any {
        return BalanceFlow(dependencies.userGateway.credentialGateway.observe()
            .map(CredentialAddressExtractor))
            .map(ActionHandler(result, 12))
            .onErrorReturnItem(ConfigState.SwapReady(items = emptyList<Any>()))
    }
}
