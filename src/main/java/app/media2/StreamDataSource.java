package app.media2;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * Adapts a seekable stream to MediaDataSource, tracking the read position so consecutive reads
 * skip the seek.
 */
public final class StreamDataSource extends MediaDataSource {
    // Stream whose data to deliver.
    public final MediaStreams.SeekableStream stream;

    // Current read position, -1 when unknown.
    public long position;

    public StreamDataSource(MediaStreams.SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Nothing to read.
        if (size == 0) {
            return 0;
        }

        // MediaDataSource expects always -1 to indicate EOF.
        if (position < 0) {
            return -1;
        }

        // Kept so a seek is only issued when the caller jumps away from where the last read ended.
        long oldPosition = this.position;

        try {
            // Seek when the requested position differs from the current one.
            if (oldPosition != position) {
                // Requested position lies beyond the available data.
                if (oldPosition >= 0L && position >= oldPosition + stream.stream.available()) {
                    return -1;
                }

                stream.seek(position);

                this.position = position;
            }

            // Read no more than is available.
            int read = stream.read(buffer, offset, size > stream.stream.available() ? stream.stream.available() : size);

            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
            this.position = -1;
        }

        // Mark position unknown.
        this.position = -1;

        return -1;
    }

    @Override
    public long getSize() throws IOException {
        // Size is reported as unknown, so the player reads until -1.
        return -1;
    }

    @Override
    public void close() throws IOException {
        // The stream is left open.
    }
}
