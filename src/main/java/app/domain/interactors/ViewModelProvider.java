/*
 * Dagger factory serving two bindings, told apart by caseIndex. With case 0 it builds an
 * AssetDetailsStore from a WalletViewState, a TxAddressResolver and a WalletsRepository; with any
 * other index it builds a TransactionShareUseCase from a ResourcesRepository, a
 * ReceiveAddressUseCase and a TxAddressResolver. The three sources are read in order and cast, so
 * what each must supply changes with the case.
 */
package app.domain.interactors;

import dagger.internal.Factory;
import javax.inject.Provider;
import resources.ResourcesRepository;
import app.wallet.sync.TransactionShareUseCase;
import app.wallet.sync.TxAddressResolver;
import app.wallet.balance.ReceiveAddressUseCase;
import wallets.WalletsRepository;

public final class ViewModelProvider implements Factory {
    public final int caseIndex;

    public final Provider firstProvider;

    public final Factory secondFactory;

    public final Factory thirdFactory;

    public ViewModelProvider(Provider firstProvider, Factory secondFactory,
                             Factory thirdFactory,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondFactory = secondFactory;
        this.thirdFactory = thirdFactory;
    }

    // The case index chooses which of the two objects gets built.
    @Override
    public final Object get() {
        Object txResolver;
        switch (caseIndex) {
            case 0: {
                WalletViewState walletViewState = (WalletViewState) firstProvider.get();
                // In case 0 the resolver comes from the second factory.
                txResolver = (TxAddressResolver) secondFactory.get();
                WalletsRepository walletsRepository = (WalletsRepository) thirdFactory.get();
                return new AssetDetailsStore(walletViewState, (TxAddressResolver) txResolver, walletsRepository);
            }
            // Every index other than 0 lands here, negatives included.
            default: {
                ResourcesRepository resourcesRepository = (ResourcesRepository) firstProvider.get();
                ReceiveAddressUseCase receiveAddressUseCase =
                        (ReceiveAddressUseCase) secondFactory.get();
                // Here the resolver comes from the third factory, so the same three sources must
                // be wired differently for each case or the casts fail.
                txResolver = (TxAddressResolver) thirdFactory.get();
                return new TransactionShareUseCase(resourcesRepository,
                        receiveAddressUseCase, (TxAddressResolver) txResolver);
            }
        }
    }
}
