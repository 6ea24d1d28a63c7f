package org.ton.lite.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the TON lite client (the ton-kotlin library, not served): the one query the app's wallet
 * contract makes, the seqno get-method of a wallet, asked of the lite server at [serverUrl] over plain HTTP
 * (GET {serverUrl}seqno/{address} -> {"seqno": n}; the stand-in TON node in stubs/proxy answers it). An
 * account that is not deployed has seqno 0. Not ADNL.
 */
public final class LiteClient {
    private final String serverUrl;

    public LiteClient(String serverUrl) {
        this.serverUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }

    /** A client over the lite server connection [api]. */
    public LiteClient(org.ton.lite.api.LiteApi api) {
        this(api.serverUrl());
    }

    /** The seqno of the wallet contract at the user-friendly [address]. */
    public long getSeqno(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "seqno/" + address).openConnection();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
                String body = out.toString(StandardCharsets.UTF_8.name());
                if (connection.getResponseCode() >= 400) throw new IllegalStateException("lite server: " + body);
                return Long.parseLong(body.replaceAll("[^0-9]", ""));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
