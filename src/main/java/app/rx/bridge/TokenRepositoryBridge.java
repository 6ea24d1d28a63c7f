/*
 * Adapts an AlertRelayApi to the AnalyticsGateway interface: load passes each request straight to
 * relayAlert and returns that Completable unchanged, adding no work of its own.
 */
package app.rx.bridge;

import analytics.AnalyticsGateway;
import app.alert.AlertRelayRequest;
import io.reactivex.rxjava3.core.Completable;
import relay.AlertRelayApi;

public final class TokenRepositoryBridge implements AnalyticsGateway {

    public final AlertRelayApi delegate;

    public TokenRepositoryBridge(AlertRelayApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Completable load(AlertRelayRequest request) {
        return delegate.relayAlert(request);
    }
}
