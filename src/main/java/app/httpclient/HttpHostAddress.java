package app.httpclient;

import app.encoding.ByteBufferEncoder;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import tq.m_2;

@Deprecated
public final class HttpHostAddress extends InetSocketAddress {

    public final m_2 httpHost;

    public HttpHostAddress(m_2 httpHost, InetAddress addr, int port) {
        super(addr, port);
        // A null host is rejected here because toString reads its field without a check.
        ByteBufferEncoder.checkNotNull(httpHost, "HTTP host");
        this.httpHost = httpHost;
    }

    @Override
    public String toString() {
        // Prints the stored host's e field with the port, not the resolved address.
        return this.httpHost.e + ":" + getPort();
    }
}
