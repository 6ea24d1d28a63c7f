package app.runtime;

import java.util.Date;

/**
 * Time source as an interface so callers can swap in a fixed time.
 */
public interface Clock {

    Date now();
}
