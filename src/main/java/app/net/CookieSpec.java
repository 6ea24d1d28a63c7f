/*
 * Cookie rules of one version: parse a header element into cookies for an origin, and validate a
 * cookie.
 */
package app.net;

import org.apache.http.HeaderElement;

import java.util.List;

public interface CookieSpec {
    int getVersion();

    List<Cookie> parse(HeaderElement header, CookieOrigin origin) throws CookieException;

    void validate(Cookie cookie, CookieOrigin origin) throws CookieException;
}
