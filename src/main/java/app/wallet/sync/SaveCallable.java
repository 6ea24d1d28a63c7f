/*
 * Deferred write that, when called, stores the captured asset and exchange amount on the
 * repository's selected-wallet provider and returns Unit.
 */
package app.wallet.sync;

import java.util.concurrent.Callable;

public final class SaveCallable implements Callable {
    public final OpenCryptoOperationUseCase repository;
    public final app.asset4.Asset firstItem;
    public final app.wallet10.ExchangeAmount secondItem;

    public SaveCallable(OpenCryptoOperationUseCase repository, app.asset4.Asset firstItem, app.wallet10.ExchangeAmount secondItem) {
        this.repository = repository;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public final Object call() {
        OpenCryptoOperationUseCase repository = this.repository;
        // The asset is set first and then the amount; these are two separate calls, not one
        // combined update.
        repository.selectedWalletProvider.setAsset(firstItem);
        repository.selectedWalletProvider.setExchangeAmount(secondItem);
        return kotlin.Unit.INSTANCE;
    }
}
