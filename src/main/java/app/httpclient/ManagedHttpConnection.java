package app.httpclient;

import java.io.IOException;

import Gq.a_2;
import Wq.c_2;
import Yq.d_2;

import tq.h_2;
import tq.n_2;

@Deprecated
public interface ManagedHttpConnection extends HttpRouteAware, h_2, n_2, ConnectionLifecycle {

    void resetConnection();

    @Override
    a_2 getRoute();

    void sendRequestEntity(d_2  request, c_2 context)
            throws IOException;

    /**
     * Unlike sendRequestEntity, this receives the route explicitly along with the request.
     */
    void sendRequest(a_2 route, d_2  request, c_2 context)
            throws IOException;
}
