/*
 * A deprecated pending request that can be cancelled, or waited on for a connection.
 */
package app.httpclient;

@Deprecated
public interface ConnectionRequest {

    void cancel();

    ManagedHttpConnection getConnection() throws InterruptedException, ConnectionIdleTimeoutException;
}
