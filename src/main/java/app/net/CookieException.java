/*
 * Checked protocol exception for cookie errors. The two-argument constructor keeps only the
 * message.
 */
package app.net;

import org.apache.http.ProtocolException;

public class CookieException extends ProtocolException {
    public CookieException(String message) {
        super(message);
    }

    public CookieException(String message, int code) {
        super(message);
    }
}
