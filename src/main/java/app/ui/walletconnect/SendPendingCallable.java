package app.ui.walletconnect;

import app.wallet.session.SessionRequestModel;

import app.walletconnect.decode.WalletConnectResponse;

import java.util.concurrent.Callable;

/**
 * Reads the session topic and request id, but call() always ends by throwing.
 */
public final class SendPendingCallable implements Callable {
    public final WcRequestPm session;
    public final WalletConnectResponse request;

    public SendPendingCallable(WcRequestPm wcRequestPm, WalletConnectResponse error) {
        this.session = wcRequestPm;
        this.request = error;
    }

    @Override
    public Object call() {
 
        SessionRequestModel sessionRequest = this.session.sessionRequest;
        String sessionTopic = sessionRequest.topic;
        ((WalletConnectResponse.SignTransactionResponse) this.request).getClass();
        long requestId = sessionRequest.requestId;
        new com.valtatix.walletkit.client.b_2.e_2.b_3(requestId, null);

        throw null;
    }
}
