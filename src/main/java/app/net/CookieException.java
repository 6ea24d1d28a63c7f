package app.net;

import protocol.ProtocolException;

/**
 * Checked failure raised while handling cookies.
 */
public class CookieException extends ProtocolException {
    public CookieException(String message) {
        super(message, 0);
    }

    public CookieException(String message, int code) {
        super(message);
    }
}
