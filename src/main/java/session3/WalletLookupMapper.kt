/*
 * Maps an optional wallet to a SessionEvent. A present wallet becomes a SessionRequest at once;
 * otherwise a coroutine result is turned into an EnableChainSessionRequest.
 */
package session3

import app.asset4.AssetCategory
import app.wallet.session.DappRequestData
import app.wallet.session.RequestSource
import app.wallet.session.SessionEvent
import app.wallet.session.SessionRequestModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import optional.Optional

internal class WalletLookupMapper(
    private val request: SessionRequestModel,
    private val handler: Web3RequestHandlerUseCase,
    private val requestId: Long
) : Function<Optional<Wallet>, Single<SessionEvent>> {

    override fun apply(wallet: Optional<Wallet>): Single<SessionEvent> {
        return if (wallet.isPresent) {
            val requestData = DappRequestData(
                wallet.value!!,
                request,
                RequestSource.Wallet_Connect
            )
            Single.just(SessionEvent.SessionRequest(requestData))
        } else {
            // The suspend call runs only when the Single is subscribed. Its list result goes
            // through FirstWalletMapper, which needs at least one asset.
            rxSingle {
                handler.evmGateway.deleteTransactions(requestId, AssetCategory.WALLET, null)
            }.map(FirstWalletMapper(request))
        }
    }
}
