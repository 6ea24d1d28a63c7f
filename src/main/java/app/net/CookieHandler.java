/*
 * Domain and cookie checks that report failure by throwing CookieException.
 */
package app.net;

import cookies.HostAddress;

public interface CookieHandler {
    void matchDomain(HostAddress host, String domain) throws CookieException;

    void validate(Cookie cookie, CookieOrigin origin) throws CookieException;
}
