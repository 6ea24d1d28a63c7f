/*
 * Immutable host and path that a cookie came from, with the port fixed at 0.
 */
package app.net;

import app.encoding.ByteBufferEncoder;

import app.meta.Lazies;

import java.util.Locale;


public final class CookieOrigin {
    public final String host;
    public final String path;

    public CookieOrigin(String host, String path) {
        if (host == null) {
            throw new IllegalArgumentException("Host".concat(" may not be null"));
        }
        // A null host and a blank host are rejected separately, each with its own message.
        if (Lazies.isBlank(host)) {
            throw new IllegalArgumentException("Host".concat(" may not be blank"));
        }
        ByteBufferEncoder.checkNotNegative(0, "Port");
        ByteBufferEncoder.checkNotNull(path, "Path");
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Example.COM"
        // always becomes "example.com".
        this.host = host.toLowerCase(Locale.ROOT);
        if (!Lazies.isBlank(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
    }

    @Override
    public String toString() {
        // Prints the fixed port as well, for example "[example.com:0/]" for a blank path.
        return new StringBuilder("[").append(this.host).append(':').append(Integer.toString(0)).append(this.path).append(']').toString();
    }
}
