/*
 * An InterruptedIOException with a message; ConnectionIdleTimeoutException extends it with none.
 */
package app.httpclient;

import java.io.InterruptedIOException;

public class ConnectionTimeoutException extends InterruptedIOException {

    public ConnectionTimeoutException(String message) {
        super(message);
    }
}
