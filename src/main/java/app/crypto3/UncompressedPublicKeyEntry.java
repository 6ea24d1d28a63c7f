/*
 * Builds a message of two items in fixed order: first the given PrefixedKeyBytes header, then the
 * key as a length-delimited field tagged with prefixTag.
 */
package app.crypto3;

public final class UncompressedPublicKeyEntry extends ProtoMessage {
    public static final byte[] prefixTag;
    public final PrefixedKeyBytes header;

    public UncompressedPublicKeyEntry(PrefixedKeyBytes header, byte[] publicKey) {
        super(new byte[0]);
        this.header = header;
        // Any length other than 65 bytes throws before either item is added, so no partly filled
        // entry is returned.
        boolean isValidLength = publicKey.length == 65;
        if (!isValidLength) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.addItem(header);
        this.addItem(new LengthDelimitedField(this.prefixTag, publicKey));
    }

    static {
        prefixTag = new byte[]{(byte) 18};
    }

    /** The signed raw transaction. */
    public PrefixedKeyBytes getTransaction() {
        return header;
    }

    /** The signed transaction's bytes, as broadcast. */
    public byte[] serialize() {
        return encodeBody();
    }
}
