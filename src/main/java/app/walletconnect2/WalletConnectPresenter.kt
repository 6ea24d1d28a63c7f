package app.walletconnect2

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session3.GetWeb3NamespacesUseCase

/** The dapp connection's model as its handlers read it: the address the dapp is given (app.cylevan.DispatchingHandler kind 6). */
class WalletConnectPresenter(private val namespaces: GetWeb3NamespacesUseCase) {
    val getEvmAddress = EvmAddress()

    /** Whether the dapp connection is busy (its spinner); an error clears it (app.navigation.ActionDispatcher kind 4). */
    val loadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The connection's running streams, ended on an error (app.navigation.ActionDispatcher kind 4). */
    val disposables = CompositeDisposable()

    /** The EVM gateway's active wallet address, read on each call. */
    inner class EvmAddress {
        suspend fun execute(): String = namespaces.evmGateway.activeWalletId()
    }
}
