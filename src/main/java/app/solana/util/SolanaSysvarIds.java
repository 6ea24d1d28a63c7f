package app.solana.util;

import bits.AddressCodec;
import crypto.curve.PublicKey;

public final class SolanaSysvarIds {
    /**
     * Rent sysvar address, decoded once when the class loads.
     */
    public static final PublicKey SYSVAR_RENT = new PublicKey(AddressCodec.decode("SysvarRent111111111111111111111111111111111"));
}
