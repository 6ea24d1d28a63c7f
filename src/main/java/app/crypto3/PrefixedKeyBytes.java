package app.crypto3;

import app.di2.CryptoUtils;

/**
 * Message whose type bytes and stored bytes are one array.
 */
public final class PrefixedKeyBytes extends ProtoMessage {
    public final byte[] bytes;

    public PrefixedKeyBytes() {
        this(new byte[]{(byte) 10});
    }

    // The same array is the message type and the stored bytes.
    private PrefixedKeyBytes(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte[] getType() {
        return this.bytes;
    }

    /**
     * SHA-256 of the encoded body, so the result is always 32 bytes.
     */
    public final byte[] getDigest() {
        return CryptoUtils.sha256(this.encodeBody());
    }

    /** The transaction's id: the SHA-256 of its body, as getDigest. */
    public final byte[] hash() {
        return getDigest();
    }
}
