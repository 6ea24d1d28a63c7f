/*
 * Abstract field of a date-time that offers get, set, add, rounding and text conversion on
 * millisecond instants; only addWrapField and getMaximumValue(long) have default bodies, and both
 * are built on the abstract methods.
 */
package time.chrono;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.FieldUtils;

public abstract class DateTimeField {
    /**
     * For a field ranging from 1 to 12 with value 11, adding 3 wraps 14 round to 2, and set then
     * returns the instant carrying that value.
     */
    public long addWrapField(int i, long j) {
        // The default adds the amount to the current value, wrapping within the field's minimum and
        // maximum at the instant, and then calls set.
        return set(FieldUtils.getWrappedValue(get(j), i, getMinimumValue(), getMaximumValue(j)), j);
    }

    public abstract long add(int i, long j);
    public abstract DateTimeFieldType getType();
    public abstract boolean isLeap(long j);
    public abstract boolean isLenient();
    public abstract long roundFloor(long j);
    public abstract long remainder(long j);
    public abstract long set(int i, long j);
    public abstract long convertText(long j, String str, Locale locale);

    public abstract long roundHalfEven(long instant);

    public abstract int get(long j);
    public abstract String getAsText(int fieldValue, Locale locale);
    public abstract String getAsText(long j, Locale locale);
    public abstract String getAsShortText(int fieldValue, Locale locale);
    public abstract String getAsShortText(long j, Locale locale);
    public abstract int getMinimumValue();
    public abstract int getMaximumValue();
    /**
     * Defaults to the instant-independent maximum; subclasses override it where the maximum varies
     * by instant.
     */
    public int getMaximumValue(long instant) { return getMaximumValue(); }
    public abstract int getMaximumTextLength(Locale locale);
    public abstract long roundCeiling(long j);
    public abstract long roundHalfFloor(long j);
    public abstract long roundHalfCeiling(long j);
    public abstract String getName();
    public abstract boolean isAvailable();
    public abstract DurationField getDurationField();
    public abstract DurationField getRangeDurationField();
    public abstract DurationField getLeapDurationField();
}
