/*
 * A deprecated InetSocketAddress that also carries the HttpHost it stands for. The host goes
 * through ByteBufferEncoder.checkNotNull before it is stored. toString builds its text from that
 * host and the port.
 */
package app.httpclient;

import app.encoding.ByteBufferEncoder;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.http.HttpHost;

@Deprecated
public final class HttpHostAddress extends InetSocketAddress {

    public final HttpHost httpHost;

    public HttpHostAddress(HttpHost httpHost, InetAddress addr, int port) {
        super(addr, port);
        ByteBufferEncoder.checkNotNull(httpHost, "HTTP host");
        this.httpHost = httpHost;
    }

    @Override
    public String toString() {
        // Prints the stored host's name with the port, not the resolved address.
        return this.httpHost.getHostName() + ":" + getPort();
    }
}
