package app.ui2;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionStatusConsumer<T> implements Consumer {
    public final ScanViewModel host;

    public PermissionStatusConsumer(ScanViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        T3.WalletRef status = (T3.WalletRef) obj;

        // A null status throws. Any status other than GRANTED, not only a denial, opens the
        // settings action.
        if (status == null) {
            throw new bo.k_2(0);
        } else if (status == T3.WalletRef.GRANTED) {
            Cm.BasePresenter.onPermissionGranted(host.deniedEvents);
        } else {
            X3.PermissionAction actionB = new X3.PermissionAction(X3.Category.OPEN_SETTINGS_PERMISSION, null, 4);
            Tp.ActionUtils.dispatch(host.actionRelay, actionB);
        }
    }
}
