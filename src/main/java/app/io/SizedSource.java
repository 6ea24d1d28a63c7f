/*
 * Minimal contract exposing a single int length for a source.
 */
package app.io;

public interface SizedSource {

    int length();
}
