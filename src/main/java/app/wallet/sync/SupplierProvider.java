/*
 * Rx supplier that returns the same AddressGroup reference given at construction on every get and
 * does no other work.
 */
package app.wallet.sync;

import io.reactivex.rxjava3.functions.Supplier;

public final class SupplierProvider implements Supplier<SyncDogeWalletUseCase.AddressGroup> {
    public final SyncDogeWalletUseCase.AddressGroup holder;

    public SupplierProvider(SyncDogeWalletUseCase.AddressGroup holder) {
        this.holder = holder;
    }

    @Override
    public final SyncDogeWalletUseCase.AddressGroup get() {
        return holder;
    }
}
