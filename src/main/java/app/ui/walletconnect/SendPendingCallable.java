/*
 * Prepares a transaction-signing reply to a session request: call() reads the request's topic and
 * id from the held WcRequestPm, casts the held response to SignTransactionResponse, and builds a
 * JSON-RPC result for that id with a null payload.
 */
package app.ui.walletconnect;

import app.wallet.session.SessionRequestModel;

import app.walletconnect.decode.WalletConnectResponse;

import java.util.concurrent.Callable;

public final class SendPendingCallable implements Callable<kotlin.Pair<com.reown.walletkit.client.Wallet.Params.SessionRequestResponse, WalletConnectResponse>> {
    public final WcRequestPm session;
    public final WalletConnectResponse request;

    public SendPendingCallable(WcRequestPm wcRequestPm, WalletConnectResponse error) {
        this.session = wcRequestPm;
        this.request = error;
    }

    @Override
    public kotlin.Pair<com.reown.walletkit.client.Wallet.Params.SessionRequestResponse, WalletConnectResponse> call() {
 
        // Reads the session request once and reuses it for both topic and id. The response must be
        // a SignTransactionResponse, or the cast throws ClassCastException.
        SessionRequestModel sessionRequest = this.session.getSessionRequestModel();
        String sessionTopic = sessionRequest.getTopic();
        ((WalletConnectResponse.SignTransactionResponse) this.request).getClass();
        long requestId = sessionRequest.getRequestId();
        new com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult(requestId, null);

        throw null;
    }
}
