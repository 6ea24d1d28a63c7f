package app.network;

import app.di2.CryptoUtils;

import core.NotSupportedException;

/**
 * getPubKeyVersion returns addressLength (30) and getAddressVersion returns scheme (22). The names
 * do not line up with the getters.
 */
public final class AltCoinParams extends NetworkParams {


    public static final AltCoinParams INSTANCE;

    public static final int scheme;

    public static final int addressLength;

    public static final int keyBits;

    /** The version byte of a pay-to-public-key-hash address (the pub key version, 30), as app.send2.SendPaymentFactory reads it. */
    public static final int addressPrefix = 30;

    /** The version byte of a pay-to-script-hash address (22): the same value as {@link #scheme}, as app.db.async.ResolverHelpers reads it. */
    public static final int scriptAddressHeader = 22;

    static {
        // INSTANCE is created before the static constants are set. The constructor does not read
        // them.
        INSTANCE = new AltCoinParams(0);
        keyBits = 158;
        addressLength = 30;
        scheme = 22;

    }

    public AltCoinParams(int dummy) {
        super(dummy);
    }

    @Override
    public final int getPubKeyVersion() {
        return addressLength;
    }

    @Override
    public final int getScriptVersion() {
        return keyBits;
    }


    @Override
    public final int getAddressVersion() {
        return scheme;
    }


    @Override
    public final byte[] getXpubPrefix() {
        return CryptoUtils.intToBytes(49990397);
    }

    @Override
    public final byte[] getXprvPrefix() {
        // xprv and ypub prefixes throw NotSupportedException for this network.
        throw new NotSupportedException();
    }


    @Override
    public final byte[] getYpubPrefix() {
        throw new NotSupportedException();
    }

}
