package app.runtime;

/**
 * A duration in seconds, kept as a double.
 */
public final class Seconds {
    public final double value;

    public Seconds(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Seconds)) return false;

        Seconds s = (Seconds) other;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals in line with hashCode.
        if (Double.compare(this.value, s.value) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return this.value + " seconds";
    }
}
