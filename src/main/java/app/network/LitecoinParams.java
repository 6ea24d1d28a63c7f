/*
 * Litecoin network constants, shared through INSTANCE, and MAIN_NET is the same object: pubkey
 * version 48, script version 176, address version 50 and network name "ltc". Its xpub, xprv and
 * ypub prefixes come from the same numbers BitcoinParams uses, and its encoding order is the base
 * class's EncodingOrder.REVERSED.
 */
package app.network;

import app.di2.CryptoUtils;

public final class LitecoinParams extends NetworkParams {


    public static final LitecoinParams INSTANCE;

    /** The Litecoin main network (the only one the app uses), as the Litecoin send (app.errors.LtcTransferMapper) names it. */
    public static final LitecoinParams MAIN_NET;

    public static final int scriptVersion;

    public static final int keyVersion;

    public static final int addressVersion;

    public static final String networkName;

    static {
        INSTANCE = new LitecoinParams(0);
        MAIN_NET = INSTANCE;
        keyVersion = 48;
        // Derived from keyVersion, so keyVersion must be assigned first: 48 + 128 = 176.
        scriptVersion = keyVersion + 128;
        addressVersion = 50;
        networkName = "ltc";

    }

    public LitecoinParams(int dummy) {
        super(dummy);
    }

    @Override
    public final int getPubKeyVersion() {
        return keyVersion;
    }

    @Override
    public final int getScriptVersion() {
        return scriptVersion;
    }


    @Override
    public final int getAddressVersion() {
        return addressVersion;
    }

    @Override
    public final String getNetworkName() {
        return networkName;
    }

    @Override
    public final byte[] getXpubPrefix() {
        return CryptoUtils.intToBytes(76067358);
    }

    @Override
    public final byte[] getXprvPrefix() {
        return CryptoUtils.intToBytes(77429938);
    }

    @Override
    public final byte[] getYpubPrefix() {
        return CryptoUtils.intToBytes(78792518);
    }

}
