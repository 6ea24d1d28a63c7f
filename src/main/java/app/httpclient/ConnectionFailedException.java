/*
 * A checked IOException subtype that passes only its message to IOException.
 */
package app.httpclient;

import java.io.IOException;

public final class ConnectionFailedException extends IOException {

    public ConnectionFailedException(String str) {
        super(str);
    }
}
