/*
 * An address built from a 20-byte hash and a flag that picks the network's address version byte
 * (true) or its pub-key version byte (false). encode joins that byte and the hash through
 * AddressCodec, toString returns the encoding, and both equality and hashing take the flag into
 * account.
 */
package app.ltc.address;

import bits.AddressCodec;
import app.encoding3.CodecException;
import app.network.NetworkParams;
import app.text.StringFormat;

public final class ScriptAddress extends Address2 {
    public final boolean useP2sh;

    public ScriptAddress(NetworkParams params, boolean useP2sh, byte[] hash) {
        super(params, hash);
        this.useP2sh = useP2sh;
        if (hash.length != 20) {
            throw new CodecException.InvalidInputException(StringFormat.concat(hash.length, "Legacy addresses are 20 byte (160 bit) hashes, but got: "));
        }
    }

    public String encode() {
        // The mask turns the signed byte back into the range 0 to 255, so a version byte stored as
        // -60 reaches the codec as 196.
        byte versionByte = (byte) (this.useP2sh ? getParams().getAddressVersion() : getParams().getPubKeyVersion());
        return AddressCodec.encode(versionByte & 0xff, getHash());
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares runtime classes, so another Address2 type with the same hash is never equal to
        // this one.
        if (obj == null || !ScriptAddress.class.equals(obj.getClass())) {
            return false;
        }
        ScriptAddress other = null;
        if (obj instanceof ScriptAddress) {
            other = (ScriptAddress) obj;
        }
        return other != null
            && super.equals(other)
            && this.useP2sh == other.useP2sh;
    }

    @Override 
    public int hashCode() {
        // For a superclass hash of 0 and useP2sh false this gives 391 * 23 = 8993 plus 1237, which
        // is 10230; with true it is 8993 plus 1231, which is 10224.
        int result = (391 + super.hashCode()) * 23;
        return Boolean.hashCode(this.useP2sh) + result;
    }

    @Override 
    public String toString() {
        return encode();
    }
}
