package touch2;

/**
 * Follows a gesture on a view; its {@link Listener} receives what {@link TouchHandler} makes of raw touch events.
 * The first commit names it only there and calls no member of the listener.
 */
public final class GestureTracker {
    public interface Listener {
    }
}
