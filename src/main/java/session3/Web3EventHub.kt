package session3

import app.wallet.session.SourcedEvent
import app.wallet.session.ApproveRequestData
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's one hub of WalletConnect / dapp-browser events (one instance, held by the root): what the wallet
 * SDK reports (proposals, requests, deleted sessions) goes out on [events]; the sessions screen reloads its
 * list on each.
 */
class Web3EventHub {
    val events: PublishRelay<SourcedEvent> = PublishRelay.create()

    /** The wallet's answers to in-app (dapp browser) requests that the request dialog approved. */
    val responseSubject: PublishSubject<ApproveRequestData> = PublishSubject.create()
}
