/*
 * Rx consumer that, on each emission, ignores the received model's content, resets the host's
 * loadingState2 to a fresh SimpleErrorModel built from false and two nulls, and then pushes true
 * into the host's visibleSubject.
 */
package app.ui2;

import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsObserver<T> implements Consumer {
    public final ScanViewModel host;

    public SettingsObserver(ScanViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        app.utils.domain.SimpleErrorModel state = (app.utils.domain.SimpleErrorModel) obj;
        app.util.ActionUtils.send(host.loadingState2, new app.utils.domain.SimpleErrorModel(false, null, null));
        final Boolean isVisible = Boolean.TRUE;
        host.visibleSubject.accept(isVisible);
    }
}
