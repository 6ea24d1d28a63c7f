/*
 * Abstract duration unit that reports its type, precision, support and unit length in
 * milliseconds, adds amounts to instants, and measures differences between two instants; it is
 * comparable to other duration fields.
 */
package time.chrono;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable<DurationField> {

    /**
     * Get the type of this field.
     *
     * @return the field type
     */
    public abstract DurationFieldType getType();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();

    public abstract long getUnitMillis();

    public abstract long add(int value, long instant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);


}
