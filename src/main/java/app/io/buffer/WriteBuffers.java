package app.io.buffer;

import io.ktor.utils.io.core.Output;
import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.core.internal.UnsafeKt;

/**
 * Head-buffer steps of writing into a ktor-io {@link Output} (its writeFully loop): take a head with room for at
 * least {@code minSize} bytes, then commit what was written into it. Java reaches afterHeadWrite, which Kotlin
 * code outside ktor-io cannot.
 */
public final class WriteBuffers {

    private WriteBuffers() {
    }

    /** The output's head buffer with at least minSize bytes free; current is the head written so far, or null. */
    public static ChunkBuffer prepareHead(Output builder, int minSize, ChunkBuffer current) {
        return UnsafeKt.prepareWriteHead(builder, minSize, current);
    }

    /** Commits the bytes written into the head buffer to the output. */
    public static void finishWrite(Output builder) {
        builder.afterHeadWrite();
    }
}
