/*
 * Cookie error for an invalid cookie. The code argument is not passed on; 0 is passed instead.
 */
package app.net;

public final class InvalidCookieException extends CookieException {
    public InvalidCookieException(String message) {
        super(message);
    }

    public InvalidCookieException(String message, int code) {
        super(message, 0);
    }
}
