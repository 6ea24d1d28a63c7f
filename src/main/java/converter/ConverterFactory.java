/*
 * Supplies the shared CryptoMath adapter for Decoder types only. Only the raw type is compared, so
 * any parameterised Decoder matches, and every other type throws IllegalArgumentException naming
 * that type.
 */
package converter;

import app.adapters.CryptoMath;

import com.tinder.scarlet.utils.TypeUtils;
import java.lang.reflect.Type;

import app.network2.Adapter;
import app.network2.Decoder;

public final class ConverterFactory implements Adapter.AdapterFactory {
    @Override // app.network2.Adapter.AdapterFactory
    public final Adapter<Object, Object> create(Type type) {
        if (TypeUtils.getRawType(type).equals(Decoder.class)) {
            return CryptoMath.INSTANCE;
        }
        throw new IllegalArgumentException(type + " is not supported.");
    }
}
