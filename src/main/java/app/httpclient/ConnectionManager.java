package app.httpclient;

import Gq.a_2;
import Hq.i_2;

@Deprecated
public interface ConnectionManager {

    void shutdown();

    /**
     * Returns a request. The connection itself is obtained through
     * ConnectionRequest.getConnection.
     */
    ConnectionRequest requestConnection(a_2 route, Object obj);

    i_2 getParams();
}
