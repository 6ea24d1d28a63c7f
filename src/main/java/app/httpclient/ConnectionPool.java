package app.httpclient;

import Gq.a_2;

public interface ConnectionPool {

    void shutdown();

    /**
     * Registers one more route with the pool.
     */
    void addRoute(a_2 route);
}
