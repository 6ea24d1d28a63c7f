/*
 * Mutable holder for a start time, an end time, a count and a ratio.
 */
package app.metrics;

public final class Metrics {
    public long endTime;
    public long startTime;
    public int count;
    public double ratio;
}
