/*
 * Builds the reply to a WalletConnect session request: call() takes the topic and request id from
 * the held WcRequestPm and wraps the held response's signature in a JSON-RPC result. It returns
 * that reply paired with the original response.
 */
package app.ui.walletconnect;

import app.walletconnect.decode.WalletConnectResponse;

import java.util.concurrent.Callable;

public final class SendCallable implements Callable<kotlin.Pair<com.reown.walletkit.client.Wallet.Params.SessionRequestResponse, WalletConnectResponse>> {
   

    public final WcRequestPm session;

  
    public final WalletConnectResponse request;

    public SendCallable(WcRequestPm wcRequestPm, WalletConnectResponse error) {
        this.session = wcRequestPm;
        this.request = error;
    }

    @Override
    public kotlin.Pair<com.reown.walletkit.client.Wallet.Params.SessionRequestResponse, WalletConnectResponse> call() {

        
        // The response is cast to SignedMessageResponse, so any other kind of response fails with
        // ClassCastException.
        return new kotlin.Pair<>(new com.reown.walletkit.client.Wallet.Params.SessionRequestResponse(this.session.getSessionRequestModel().getTopic(), new com.reown.walletkit.client.Wallet.Model.JsonRpcResponse.JsonRpcResult(this.session.getSessionRequestModel().getRequestId(), ((WalletConnectResponse.SignedMessageResponse) this.request).getSignature())), this.request);
    }
}
