/*
 * A Flow that hands collection on to a source flow after wrapping the downstream collector; kind
 * chooses the wrapper.
 */
package app.flow2;

import app.wallet.balance.WalletTokenMapCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class ForwardingFlow implements Flow {

    // Selects which wrapper forwards to the downstream collector.
    public final int kind;

    public final Flow source;

    public ForwardingFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Object result;

        // Kind 0 requires a SharedFlow source, since the cast fails otherwise, and wraps the
        // collector in SharedFlowCollector.
        switch (kind) {
            case 0: {
                SharedFlowCollector constructor = new SharedFlowCollector(collector);

                result = ((SharedFlow) source).collect(constructor, completion);
                break;
            }

            // Every other kind wraps the collector in a WalletTokenMapCollector and collects any
            // Flow source.
            default:
                WalletTokenMapCollector constructor = new WalletTokenMapCollector(collector);

                result = source.collect(constructor, completion);
                break;
        }

        // The suspension marker passes back unchanged so the caller suspends; a completed
        // collection reports Unit.
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

}
