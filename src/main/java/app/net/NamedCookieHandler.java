/*
 * Cookie handler that also exposes a domain string.
 */
package app.net;

public interface NamedCookieHandler extends CookieHandler {
    String getDomain();
}
