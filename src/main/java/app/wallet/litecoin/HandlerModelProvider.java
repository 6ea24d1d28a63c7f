/*
 * Dagger Factory that, on each get, resolves a WalletRepository and a TxViewModelMapper and wraps
 * them with the shared LtcTransactionMapper in new LtcTransactionDependencies.
 */
package app.wallet.litecoin;

import app.litecoin.mapper.LtcTransactionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.transactions.ui.TxViewModelMapper;
import app.wallet2.WalletRepository;

public final class HandlerModelProvider implements Factory {

    public final Provider<WalletRepository> walletRepositoryProvider;

    public final Factory handlerProvider;

    /**
     * Callers pass the handler provider first; the parameter order, not the field order, is what
     * they must match.
     */
    public HandlerModelProvider(Factory handlerProvider, Provider walletRepositoryProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Object get() {
        WalletRepository walletRepository = this.walletRepositoryProvider.get();
        // handlerProvider is untyped, so a result that is not a TxViewModelMapper fails at this
        // cast.
        TxViewModelMapper handler = (TxViewModelMapper) this.handlerProvider.get();
        LtcTransactionMapper mapper = LtcTransactionMapper.INSTANCE;
        return new LtcTransactionDependencies(walletRepository, handler, mapper);
    }
}
