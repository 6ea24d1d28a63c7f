package app.ui.walletconnect;

import app.walletconnect.decode.WalletConnectResponse;

import java.util.concurrent.Callable;

/**
 * Builds a response for a session request from its topic, request id and signature.
 */
public final class SendCallable implements Callable {
   

    public final WcRequestPm session;

  
    public final WalletConnectResponse request;

    public SendCallable(WcRequestPm wcRequestPm, WalletConnectResponse error) {
        this.session = wcRequestPm;
        this.request = error;
    }

    @Override
    public Object call() {

        
        // The request must be a SignedMessageResponse; any other type throws ClassCastException.
        return new bo.m_2(new com.valtatix.walletkit.client.c_2.e_2(this.session.sessionRequest.topic, new com.valtatix.walletkit.client.b_2.e_2.b_3(this.session.sessionRequest.requestId, ((WalletConnectResponse.SignedMessageResponse) this.request).signature)), this.request);
    }
}
