/*
 * Single-method source of the raw bytes returned by getKeyBytes.
 */
package app.crypto3;

public interface KeyBytesProvider {
    byte[] getKeyBytes();
}
