package Rp;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;

/**
 * The decoder app.di2.WalletLookup's converter builds over its reader: kotlinx.serialization's StreamingJsonDecoder
 * (internal to the library in Kotlin, public in its bytecode, so Java hands on to it).
 */
public final class C_2 {
    private final StreamingJsonDecoder decoder;

    public C_2(Object json, H_2 mode, F_2 lexer, SerialDescriptor descriptor, Object discriminatorHolder) {
        this.decoder = new StreamingJsonDecoder((Json) json, mode.mode, lexer.lexer, descriptor,
                (StreamingJsonDecoder.DiscriminatorHolder) discriminatorHolder);
    }

    /** Decodes the value that the strategy describes. */
    public <T> T n(DeserializationStrategy<? extends T> loader) {
        return decoder.decodeSerializableValue(loader);
    }
}
