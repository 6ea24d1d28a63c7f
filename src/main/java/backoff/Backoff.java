package backoff;

public interface Backoff {

    /**
     * Returns the wait in milliseconds before retry number index.
     */
    long backoffDurationMillisAt(int index);

    /**
     * Whether there is a backoff when an error happens.
     *
     * */
    boolean getShouldBackoff();
}
