/*
 * Output contract for byte ranges, ints, strings and CharArrayBuffer contents, plus flush; all
 * five methods may throw IOException.
 */
package app.io;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

public interface SinkWriter {

    void write(byte[] buffer, int off, int count) throws IOException;

    void writeInt(int value) throws IOException;

    void writeString(String str) throws IOException;

    void flush() throws IOException;

    void writeFrom(CharArrayBuffer from) throws IOException;
}
