package disposable;

/**
 * Single method that releases whatever the implementer holds.
 */
public interface Disposable {
    void dispose();
}
