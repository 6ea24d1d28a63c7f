package app.streams;

/**
 * A queue whose consumer can ask for a fusion mode (requestFusion answers the mode granted).
 */
public interface IndexedQueue<T> extends Queue<T> {
    int requestFusion(int mode);
}
