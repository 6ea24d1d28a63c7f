/*
 * An address over a 20-byte hash that keeps two text forms, a cash address and a legacy address,
 * each produced through D8.d_2.e from a provider bound to this object; toString prints both.
 */
package app.ltc.address;

import app.encoding3.CodecException;
import app.network.BitcoinCashParams;
import app.text.StringFormat;
import bo.q_2;

import java.util.Arrays;

public final class AddressBuilder extends Address2 {
    public final q_2 cashAddress = D8.d_2.e(new AddressProvider(this, 0));
    public final q_2 legacyAddress = D8.d_2.e(new TaskProvider(this, 0));

    public AddressBuilder(BitcoinCashParams params, byte[] hash) {
        super(params, hash);
        // The superclass constructor and both field initializers have already run here, so a
        // wrong-length hash is rejected only after them; a 32-byte hash, for example, throws with
        // 32 in the message.
        if (hash.length != 20) {
            throw new CodecException.InvalidInputException(StringFormat.concat(hash.length, "Legacy addresses are 20 byte (160 bit) hashes, but got: "));
        }
    }

    /** The cash-address text (no "bitcoincash:" prefix), as the BCH address mapper reads it (app.bitcoincash.gateway.BindingOrAddressFunction kind 0). */
    public q_2 getAddress() {
        return cashAddress;
    }

    @Override 
    public String toString() {
        return String.format("bch format: %s\nlegacy format: %s", Arrays.copyOf(new Object[]{(String) this.cashAddress.getValue(), (String) this.legacyAddress.getValue()}, 2));
    }
}
