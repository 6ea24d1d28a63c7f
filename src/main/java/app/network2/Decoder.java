package app.network2;

import org.reactivestreams.Publisher;

/**
 * Marker type: a publisher of decoded values that adds no members.
 */
public interface Decoder<T> extends Publisher<T> {
}
