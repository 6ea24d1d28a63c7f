package app.ixretra

import common.ConfigState
import app.navigation.DispatchingFunctionAdapter
import app.wallet.sync.CredentialAddressExtractor
import functions.Function
import operators.BalanceFlow

/**
 * Runs the user gateway's credential stream through DispatchingFunctionAdapter for the given result; errors give an empty SwapReady list
 */
class ResultRetryRefresher(
    private val dependencies: ValvoNorParamsWatcherUseCase
) : Function<ConfigState<*>, Any> {
    
    /**
     * Same flow as ResultRefresher but dispatched through DispatchingFunctionAdapter with 18;
     * errors become an empty SwapReady.
     */
    override fun apply(result: ConfigState<*>): Any {
        return BalanceFlow(dependencies.userGateway.credentialGateway.observe()
            .map(CredentialAddressExtractor))
            .map(DispatchingFunctionAdapter(result, 18))
            .onErrorReturnItem(ConfigState.SwapReady(items = emptyList<Any>()))
    }
}
