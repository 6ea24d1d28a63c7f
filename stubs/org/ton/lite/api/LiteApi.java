package org.ton.lite.api;

/**
 * Stand-in for the TON lite API of the ton-kotlin library (not served): the lite server connection that
 * org.ton.lite.client.LiteClient asks; here the server's HTTP address (see that stand-in).
 */
public interface LiteApi {
    String serverUrl();
}
