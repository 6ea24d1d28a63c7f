/*
 * Hands TxViewModelMapper to Dagger: the constructor only stores four providers, and get()
 * resolves them then, so none of the row mappers is built before a mapper is asked for.
 */
package app.transactions.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory of TxViewModelMapper: each get() builds a new mapper from the four row mappers
 * (exchange, crypto transfer, DEX and buy), as app.wallet.balance.ProvidersFactory reads it.
 */
public final class TxViewModelMapperFactory implements Factory<TxViewModelMapper> {
    /**
     * Held as providers rather than instances, so each is resolved only when get() runs.
     */
    public final Provider<DetailedTransactionFormatter> exchangeMapperProvider;
    public final Provider<CryptoTransferTxViewModelMapper> cryptoTransferMapperProvider;
    public final Provider<DexTxViewModelMapper> dexMapperProvider;
    public final Provider<BasicTransactionFormatter> buyMapperProvider;

    public TxViewModelMapperFactory(Provider<DetailedTransactionFormatter> exchangeMapperProvider,
                                    Provider<CryptoTransferTxViewModelMapper> cryptoTransferMapperProvider,
                                    Provider<DexTxViewModelMapper> dexMapperProvider,
                                    Provider<BasicTransactionFormatter> buyMapperProvider) {
        this.exchangeMapperProvider = exchangeMapperProvider;
        this.cryptoTransferMapperProvider = cryptoTransferMapperProvider;
        this.dexMapperProvider = dexMapperProvider;
        this.buyMapperProvider = buyMapperProvider;
    }

    @Override
    public TxViewModelMapper get() {
        // Whether two mappers share a row mapper depends on how each provider is bound: an
        // unscoped binding gives a new instance per call, a scoped one the same instance.
        return new TxViewModelMapper(exchangeMapperProvider.get(), cryptoTransferMapperProvider.get(),
                dexMapperProvider.get(), buyMapperProvider.get());
    }
}
