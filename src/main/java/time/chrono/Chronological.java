package time.chrono;

/**
 * Comparable, and exposes both a chronology and a millisecond value.
 */
public interface Chronological extends Comparable<Chronological> {

    /**
     * Return the chronology in use.
     *
     * @return the chronology
     */
    Chronology getChronology();

    /**
     * Return the value as milliseconds.
     *
     * @return the value of the object as milliseconds
     */
    long getMillis();

}
