/*
 * Input contract reading into a byte range, one value, or a CharArrayBuffer; each may throw
 * IOException.
 */
package app.io;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

public interface SourceReader {

    int read(byte[] buffer, int off, int count) throws IOException;

    int read() throws IOException;

    int readTo(CharArrayBuffer target) throws IOException;
}
