package session3

import app.wallet.session.DappBrowserEvent
import app.wallet.session.SourcedEvent
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit
import app.wallet.session.ApproveRequestData
import com.jakewharton.rxrelay3.PublishRelay
import app.wallet.session.SessionRequestMapper
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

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

    /** The dapp browser's page requests (brinovan.WebRequestHandler); the browser's model answers them. */
    val requestRelay: PublishRelay<DappBrowserEvent> = PublishRelay.create()

    /** The wallet's answers to in-app (dapp browser) requests that the request dialog approved. */
    val responseSubject: PublishSubject<ApproveRequestData> = PublishSubject.create()

    /** Refuses a session proposal with [reason] (the unsupported-dapp dialog's model, when it closes). */
    fun rejectSessionProposal(proposerPublicKey: String, reason: app.wallet.session.RejectionReason) =
        WalletKitDelegate.rejectSessionProposal(proposerPublicKey, reason)

    /** Reports a session's deletion (or its failure) to the hub's listeners, as the SDK's own deletions are (app.transaction.preview.TxDetailsHandlers kind 6). */
    fun submitDeleteSession(model: Wallet.Model) = events.accept(app.wallet.session.WalletConnectEvent(model))

    companion object {
        /**
         * Answers the dapp's request [requestId] on [topic] with success (a null result: the chain it asked for is
         * enabled now; app.analytics.MultiActionHandler kind 5, after the chain-enable dialog's wallets are added).
         */
        @JvmStatic
        fun send(hub: Web3EventHub, topic: String, requestId: Long) = WalletKit.respondSessionRequest(
            Wallet.Params.SessionRequestResponse(topic, Wallet.Model.JsonRpcResponse.JsonRpcResult(requestId, "null")),
            ClearSessionRequestHandler(),
            RequestErrorHandler(),
        )
    }

    /** Pairs the wallet with a dapp's WalletConnect link (a wc: link the dapp browser's page opens). */
    fun pair(uri: String) {
        WalletKit.pair(Wallet.Params.Pair(uri), { Timber.d("paired %s", it.uri) }, { Timber.e(it.throwable) })
    }

    /** Decoded answers to WalletConnect requests; the request screen that is open (WcRequestPm) takes them as its actionSubject. */
    val responses: PublishRelay<app.walletconnect.decode.WalletConnectResponse> = PublishRelay.create()

    /** Hands a decoded request's answer to the open request screen (app.navigation.ActionHandler kind 8, as SessionRequestHandler does). */
    fun accept(response: app.walletconnect.decode.WalletConnectResponse) = responses.accept(response)
}
