/*
 * Abstract calendar system that exposes twenty-three date-time fields and twelve duration fields
 * through numbered accessors, plus its time zone and ways to derive chronologies for UTC or
 * another zone.
 */
package time.chrono;

import org.joda.time.DateTimeZone;

public abstract class Chronology {
    /**
     * The accessors are listed in string order of their names, so 10 to 19 come before 2.
     */
    public abstract DateTimeField dateTimeField1();
    public abstract DateTimeField dateTimeField10();
    public abstract DateTimeField dateTimeField11();
    public abstract DateTimeField dateTimeField12();
    public abstract DateTimeField dateTimeField13();
    public abstract DateTimeField dateTimeField14();
    public abstract DateTimeField dateTimeField15();
    public abstract DateTimeField dateTimeField16();
    public abstract DateTimeField dateTimeField17();
    public abstract DateTimeField dateTimeField18();
    public abstract DateTimeField dateTimeField19();
    public abstract DateTimeField dateTimeField2();
    public abstract DateTimeField dateTimeField20();
    public abstract DateTimeField dateTimeField21();
    public abstract DateTimeField dateTimeField22();
    public abstract DateTimeField dateTimeField23();
    public abstract DateTimeField dateTimeField3();
    public abstract DateTimeField dateTimeField4();
    public abstract DateTimeField dateTimeField5();
    public abstract DateTimeField dateTimeField6();
    public abstract DateTimeField dateTimeField7();
    public abstract DateTimeField dateTimeField8();
    public abstract DateTimeField dateTimeField9();
    public abstract DurationField durationField1();
    public abstract DurationField durationField10();
    public abstract DurationField durationField11();
    public abstract DurationField durationField12();
    public abstract DurationField durationField2();
    public abstract DurationField durationField3();
    public abstract DurationField durationField4();
    public abstract DurationField durationField5();
    public abstract DurationField durationField6();
    public abstract DurationField durationField7();
    public abstract DurationField durationField8();
    public abstract DurationField durationField9();
    public abstract DateTimeZone getZone();
    public abstract Chronology withUTC();
    public abstract Chronology withZone(DateTimeZone dateTimeZone);
}
