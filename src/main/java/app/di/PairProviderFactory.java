/*
 * Builds a new LtcAddressTransactionInputMapper around a fresh LtcAddressTransactionOutputMapper
 * on each get call, for use as an injection factory.
 */
package app.di;

import dagger.internal.Factory;

public final class PairProviderFactory implements Factory {
    @Override
    public final Object get() {

       LtcAddressTransactionInputMapper pairProvider = new LtcAddressTransactionInputMapper(new LtcAddressTransactionOutputMapper());

        return pairProvider;
    }
}
