/*
 * Turns a MessageStream call into a Kotlin Flow. adapt wraps the call in a
 * FlowStreamAdaptCoroutine and passes it to FlowKt.flow. The nested Factory builds an adapter only
 * when the requested type's raw type is Flow, and otherwise throws IllegalArgumentException.
 */
package app.stream;

import app.messaging.util.ProviderConfig;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.network2.Adapter;

public final class FlowCallAdapter<T> implements Adapter<T, Flow<? extends T>> {
    @Override
    public final Object adapt(MessageStream call) {
        return FlowKt.flow(new FlowStreamAdaptCoroutine(call, null));
    }

    public static final class Factory implements Adapter.AdapterFactory {
        @Override
        public final Adapter<Object, Object> create(Type type) {
            // Only Flow return types are handled by this adapter
            if (!ProviderConfig.getRawType(type).equals(Flow.class)) {
                throw new IllegalArgumentException();
            }
            return new FlowCallAdapter();
        }
    }
}
