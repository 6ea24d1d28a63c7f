package app.io;

import buffers.DataBuffer;

import java.io.IOException;

/**
 * Byte reader with array, single-byte and buffer forms.
 */
public interface SourceReader {

    int read(byte[] buffer, int off, int count) throws IOException;

    int read() throws IOException;

    int readTo(DataBuffer target) throws IOException;
}
