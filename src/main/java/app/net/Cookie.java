/*
 * Read-only view of a cookie's attributes, plus an expiry check against a given date.
 */
package app.net;

import java.util.Date;

public interface Cookie {
    String getDomain();

    String getName();

    String getPath();

    int[] getPorts();

    int getVersion();

    boolean isExpired(Date date);
}
