package app.httpclient;

import Gq.a_2;

import tq.n_2;

@Deprecated
public interface HttpRouteAware extends n_2 {

    /**
     * Exposes the route this object is associated with.
     */
    a_2 getRoute();
}
