package session3

import app.wallet.session.SourcedEvent
import com.jakewharton.rxrelay3.PublishRelay

/**
 * The app's one hub of WalletConnect / dapp-browser events (one instance, held by the root): what the wallet
 * SDK reports (proposals, requests, deleted sessions) goes out on [events]; the sessions screen reloads its
 * list on each.
 */
class Web3EventHub {
    val events: PublishRelay<SourcedEvent> = PublishRelay.create()
}
