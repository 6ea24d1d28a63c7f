/*
 * Encodes values of type T into a ByteSink through a DispatchHandler, using either encodeValue or
 * encodeBody, and hashes the encodeBody bytes with SHA-256. serialize picks the encoder by its
 * append flag, and hash always passes true.
 */
package wire.codec;

import app.handlers.DispatchHandler;
import sinks.ByteSink;

import java.security.MessageDigest;

public interface DigestSource<T> {

    void encodeValue(DispatchHandler dispatchHandler, T value);

    void encodeBody(DispatchHandler dispatchHandler, T value);

    default void writeObject(ByteSink byteSink, Object object) {
        // Both writers wrap the sink in a DispatchHandler with second argument 1 and cast the
        // object unchecked to T.
        encodeValue(new DispatchHandler(byteSink, 1), (T) object);
    }

    default void writeOther(ByteSink byteSink, Object object) {
        encodeBody(new DispatchHandler(byteSink, 1), (T) object);
    }

    default byte[] serialize(T anything, boolean append) {
        ByteSink validatingSink = new ByteSink(null);
        if (append) {
            writeOther(validatingSink, anything);
        } else {
             writeObject(validatingSink, anything);
        }
        return validatingSink.toByteArray();
    }

    default byte[] hash(T anything) {
        byte[] bytecode = serialize(anything, true);
        // SHA-256 output is 32 bytes, so digest fills the whole array.
        byte[] digest = new byte[32];
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.update(bytecode, 0, bytecode.length);
            digester.digest(digest, 0, digest.length);
        } catch (Throwable throwable2) {
            // Checked failures such as NoSuchAlgorithmException leave unwrapped.
            throw sneakyThrow(throwable2);
        }

        return digest;
    }

    // Rethrows the given throwable unchanged, checked or not.
    static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
