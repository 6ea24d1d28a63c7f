/*
 * Holds the gateways, the namespaces use case and the event mapper that the mappers and coroutines
 * here read from.
 */
package session3

import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import app.wallet.session.DappBrowserEventMapper

class Web3RequestHandlerUseCase(
    val evmGateway: WalletDao,
    val solanaGateway: SessionRepository,
    val getWeb3NamespacesUseCase: GetWeb3NamespacesUseCase,
    val mapper: DappBrowserEventMapper
)
