/*
 * Bitcoin main-network constants: pubkey version 0, script version 128, address version 5, network
 * name "bc", and fixed xpub, xprv and ypub prefixes built by CryptoUtils.intToBytes. INSTANCE is
 * the same object as NetworkParams.BITCOIN.
 */
package app.network;

import app.di2.CryptoUtils;

public final class BitcoinParams extends NetworkParams {

    public static final BitcoinParams INSTANCE;

    public static final String networkName;

    public static final int addressLength;

    public static final int keyBits;

    static {
        // When NetworkParams is initialized first, its BITCOIN is still null here, so this builds
        // the object and NetworkParams then takes it over; in either load order just one instance
        // is made.
        INSTANCE = NetworkParams.BITCOIN != null ? (BitcoinParams) NetworkParams.BITCOIN : new BitcoinParams(0);
        keyBits = 128;
        addressLength = 5;
        networkName = "bc";

    }

    public BitcoinParams(int dummy) {
        super(dummy);
    }

    @Override
    public final int getPubKeyVersion() {
        return 0;
    }



    @Override
    public final int getScriptVersion() {
        return keyBits;
    }



    @Override
    public final int getAddressVersion() {
        return addressLength;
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
