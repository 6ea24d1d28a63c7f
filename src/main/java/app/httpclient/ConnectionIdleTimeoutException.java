/*
 * A ConnectionTimeoutException without a message; only this package can construct it.
 */
package app.httpclient;

public final class ConnectionIdleTimeoutException extends ConnectionTimeoutException {

    protected ConnectionIdleTimeoutException() {
        super(null);
    }
}
