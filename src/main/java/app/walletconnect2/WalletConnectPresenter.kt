package app.walletconnect2

import session3.GetWeb3NamespacesUseCase

/** The dapp connection's model as its handlers read it: the address the dapp is given (app.cylevan.DispatchingHandler kind 6). */
class WalletConnectPresenter(private val namespaces: GetWeb3NamespacesUseCase) {
    val getEvmAddress = EvmAddress()

    /** The EVM gateway's active wallet address, read on each call. */
    inner class EvmAddress {
        suspend fun execute(): String = namespaces.evmGateway.activeWalletId()
    }
}
