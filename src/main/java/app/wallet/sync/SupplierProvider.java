package app.wallet.sync;

import io.reactivex.rxjava3.functions.Supplier;

public final class SupplierProvider implements Supplier {
    public final NotificationRepository.Holder holder;

    public SupplierProvider(NotificationRepository.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // Returns the same holder every time; nothing is created lazily.
        return holder;
    }
}
