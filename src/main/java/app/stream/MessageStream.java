package app.stream;

import org.reactivestreams.Publisher;

/**
 * A stream of socket messages that app.network2.Adapter adapts to a caller's return type: a Reactive Streams publisher.
 */
public interface MessageStream<T> extends Publisher<T> {
}
