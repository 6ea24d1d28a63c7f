/*
 * Flow that forwards a source flow to a collector through one of two adapters, chosen by mode.
 * Mode 0 wraps the collector in ForwardingCollector. Any other mode treats the source as a
 * SharedFlow and wraps the collector in CollectorAdapter.
 */
package app.wallet.details;

import app.flow2.CollectorAdapter;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowWrapper implements Flow {
    public final int mode;
    public final Flow source;

    public FlowWrapper(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                ForwardingCollector forwardingCollector = new ForwardingCollector<>(flowCollector);
                Object object = this.source.collect(forwardingCollector, continuation);
                // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends. Any
                // other result is replaced by Unit.
                return object == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? object : kotlin.Unit.INSTANCE;
            default:
                CollectorAdapter collectorAdapter = new CollectorAdapter<>(flowCollector);
                // A source that is not a SharedFlow throws ClassCastException here.
                Object object2 = ((SharedFlow) this.source).collect(collectorAdapter, continuation);
                return object2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : kotlin.Unit.INSTANCE;
        }
    }
}
