package cookies;

import app.net.Cookie;

/**
 * The cookie that an app.net.CookieHandler fills in from one attribute of a Set-Cookie header
 * (CookieHandler.matchDomain hands it the attribute's value, as HttpClient's attribute handlers take
 * a SetCookie); it is read as a Cookie like any other.
 */
public interface HostAddress extends Cookie {
}
