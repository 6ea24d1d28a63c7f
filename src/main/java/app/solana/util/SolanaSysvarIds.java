/*
 * Holds one PublicKey2 constant, decoded once at class load by AddressCodec.
 */
package app.solana.util;

import bits.AddressCodec;
import crypto.curve.PublicKey2;

public final class SolanaSysvarIds {
    public static final PublicKey2 SYSVAR_RENT = new PublicKey2(AddressCodec.decode("SysvarRent111111111111111111111111111111111"));
}
