/*
 * Always backs off, doubling a one-second delay for each index, up to ten seconds.
 */
package backoff;

public final class ExponentialBackoff implements Backoff {

    @Override
    public final long backoffDurationMillisAt(int index) {
        long defaultBackOff = 1000L;
        long maxBackOff = 10000L;
        double backoffMs = Math.pow((double)2, index) * defaultBackOff;
        // Index 3 gives 8000 ms; index 4 would give 16000, so it returns 10000.
        return (long) Math.min(maxBackOff, backoffMs);
    }

    @Override
    public final boolean getShouldBackoff() {
        return true;
    }
}
