package app.network2;

import app.publish.MessagePublisher;

/**
 * Marker type: a publisher of decoded values that adds no members.
 */
public interface Decoder<T> extends MessagePublisher<T> {
}
