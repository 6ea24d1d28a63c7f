package converter;

import app.adapters.CryptoMath;

import java.lang.reflect.Type;

import app.network2.Adapter;
import app.network2.Decoder;

/**
 * Builds an adapter only for types that resolve to Decoder.
 */
public final class ConverterFactory implements Adapter.AdapterFactory {
    @Override // app.network2.Adapter.AdapterFactory
    public final Adapter<Object, Object> createAdapter(Type type) {
        if (G9.c_2.g(type).equals(Decoder.class)) {
            return new CryptoMath();
        }
        // Every other type is rejected here rather than left for another factory.
        throw new IllegalArgumentException(type + " is not supported.");
    }
}
