/*
 * Dependency-injection provider that builds a Web3EventHub from a request-handler use case and a
 * session request mapper. Each get call constructs a new hub. Both provider results are cast, so a
 * provider returning another type throws ClassCastException.
 */
package app.mapping6

import app.wallet.session.SessionRequestMapper
import modules.EventHubModule
import session3.SessionProvider
import session3.Web3EventHub
import session3.Web3RequestHandlerUseCase

class GatewayMapperProvider(
    // The module instance is not needed to build the hub.
    module: EventHubModule,
    val gatewayProvider: SessionProvider,
    val mapperProvider: javax.inject.Provider<*>
) : javax.inject.Provider<Web3EventHub> {
    override fun get(): Web3EventHub =
        Web3EventHub(gatewayProvider.get() as Web3RequestHandlerUseCase, mapperProvider.get() as SessionRequestMapper)
}
