/*
 * Builds a new LtcTransactionMapper over a fresh LtcAddressTransactionOutputMapper on each get
 * call, so no mapper instance is shared between injections.
 */
package app.di;

import dagger.internal.Factory;

public final class WrappingProviderFactory implements Factory {
    @Override
    public final Object get() {
        LtcAddressTransactionOutputMapper ltcTransactionOutputMapper = new LtcAddressTransactionOutputMapper();
        LtcTransactionMapper wrappingProvider = new LtcTransactionMapper(ltcTransactionOutputMapper);
        return wrappingProvider;
    }
}
