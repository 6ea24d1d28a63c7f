/*
 * Wrapper around a byte array with content-based equality and hashing, and a hex string form. The
 * of factory copies the input, so later changes to the caller's array do not reach the wrapper.
 */
package bytes;

import java.util.Arrays;

import com.google.crypto.tink.subtle.Hex;

public final class Bytes {
    public final byte[] data;

    /**
     * Copies the first size bytes. A size larger than data.length makes arraycopy throw
     * IndexOutOfBoundsException, and a negative size throws NegativeArraySizeException.
     */
    public Bytes(int size, byte[] data) {
        this.data = new byte[size];
        System.arraycopy(data, 0, this.data, 0, size);
    }

    public static Bytes of(byte[] data) {
        if (data == null) throw new NullPointerException("data must be non-null");
        return new Bytes(data.length, data);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Bytes)) return false;
        Bytes that = (Bytes) o;
        return Arrays.equals(that.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        // String form is the bytes in hex.
        return "Bytes(" + Hex.encode(data) + ")";
    }
}
