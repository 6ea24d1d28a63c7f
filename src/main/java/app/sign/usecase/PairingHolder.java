/*
 * Holds one public, mutable PairingInterface reference, which is null until assigned.
 */
package app.sign.usecase;

import com.valtatix.android.pairing.client.PairingInterface;

public final class PairingHolder {
    public PairingInterface pairingInterface;
}
