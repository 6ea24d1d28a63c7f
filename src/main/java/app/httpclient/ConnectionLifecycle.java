/*
 * Two operations, open and close, each of which may throw IOException.
 */
package app.httpclient;

import java.io.IOException;

public interface ConnectionLifecycle {

    void open() throws IOException;

    void close() throws IOException;
}
