/*
 * Bitcoin Cash network constants, shared through INSTANCE, and DEFAULT is the same object. They
 * report pubkey version 0, script version 128 and address version 5. They use
 * EncodingOrder.DEFAULT instead of the base class's REVERSED, and xprv and ypub prefix requests
 * throw NotSupportedException.
 */
package app.network;

import app.di2.CryptoUtils;

import core.NotSupportedException;

import tx.EncodingOrder;

public final class BitcoinCashParams extends NetworkParams {

    public static final BitcoinCashParams INSTANCE;

    public static final BitcoinCashParams DEFAULT;

    public static final String networkName;

    public static final int addressLength;

    public static final int keyBits;

    static {
        keyBits = 128;
        addressLength = 5;
        networkName = "bitcoincash";
        INSTANCE = new BitcoinCashParams(0);
        DEFAULT = INSTANCE;

    }

    /**
     * Passes kind 0 to the base, which stores EncodingOrder.REVERSED in value; getEncodingOrder is
     * overridden here, so that stored order is never returned for this network.
     */
    public BitcoinCashParams(int dummy) {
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
    public final EncodingOrder getEncodingOrder() {
        return EncodingOrder.DEFAULT;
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
        throw new NotSupportedException();
    }


    @Override
    public final byte[] getYpubPrefix() {
        throw new NotSupportedException();
    }

}
