/*
 * Static helpers for Android media code: thin wrappers over Os file-descriptor calls and
 * MediaMetadataRetriever.setDataSource, a close that ignores checked failures, int-or-long array
 * widening and lower-case hex encoding.
 */
package app.media2;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {
    public static final class OsFileHelper {
        public static FileDescriptor dup(FileDescriptor original) throws ErrnoException {
            return Os.dup(original);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        /**
         * Returns the new offset from Os.lseek; whence takes the usual SEEK_SET, SEEK_CUR or
         * SEEK_END constants.
         */
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    public static void closeQuietly(Closeable object) {
        if (object == null) {
            return;
        }

        // Rethrow runtime exceptions, ignore all others.
        try {
            object.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignore) {}
    }

    /**
     * Widens each int element into a new long array; a long[] comes back as the same array, and
     * any other type or null gives null.
     */
    public static long[] toLongArray(Serializable value) {
        // Unify int and long arrays to a long array.
        if (value instanceof int[]) {
            int[] intArray = (int[]) value;

            long[] longArray = new long[intArray.length];

            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = intArray[i];
            }

            return longArray;
        } else if (value instanceof long[]) {
            return (long[]) value;
        }

        return null;
    }

    /**
     * Writes two lower-case hex digits per byte; %02x formats a negative byte as its unsigned
     * value, so {0x0a, -1} becomes "0aff".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder b = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            b.append(String.format("%02x", bytes[i]));
        }

        return b.toString();
    }
}
