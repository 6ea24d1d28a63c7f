package app.sdk.component;

import flows.CompletableComplete;
import flows.FlowFromCallable;
import streams.ObservableStream;
import streams.SingleStream;

/**
 * Factory for the SDK's reactive streams and its startup completable.
 */
public interface SdkComponent {
    SingleStream createCachedSingle();
    FlowFromCallable createCallableFlow();
    CompletableComplete initialize();
    ObservableStream createObservable();
    SingleStream createLatestSingle();
    ObservableStream createReplayObservable();
    SingleStream createSingle();
    SingleStream createPendingSingle();
}
