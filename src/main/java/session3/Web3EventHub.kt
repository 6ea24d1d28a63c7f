package session3

import app.wallet.session.SourcedEvent
import app.wallet.session.ApproveRequestData
import com.jakewharton.rxrelay3.PublishRelay
import app.wallet.session.SessionRequestMapper
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's one hub of WalletConnect / dapp-browser events (one instance, held by the root): what the wallet
 * SDK reports (proposals, requests, deleted sessions) goes out on [events]; the sessions screen reloads its
 * list on each.
 * Its graph (app.mapping6.GatewayMapperProvider) hands it the dapp requests' use case and the session request mapper.
 */
class Web3EventHub(
    val requestHandler: Web3RequestHandlerUseCase? = null,
    val sessionRequestMapper: SessionRequestMapper? = null,
) {
    val events: PublishRelay<SourcedEvent> = PublishRelay.create()

    /** The wallet's answers to in-app (dapp browser) requests that the request dialog approved. */
    val responseSubject: PublishSubject<ApproveRequestData> = PublishSubject.create()
}
