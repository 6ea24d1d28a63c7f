/*
 * A deprecated contract that hands out a ConnectionManager whenever asked for one.
 */
package app.httpclient;

@Deprecated
public interface ConnectionManagerFactory {

    ConnectionManager getConnectionManager();
}
