package app.ui2;

import io.reactivex.rxjava3.functions.Consumer;

public final class SettingsObserver<T> implements Consumer {
    public final ScanViewModel host;

    public SettingsObserver(ScanViewModel host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        T3.MessageState state = (T3.MessageState) obj;
        // The incoming state is ignored; a fresh state is sent before visibility turns true.
        Tp.ActionUtils.send(host.loadingState2, new T3.MessageState(null, null, 14, false));
        final Boolean isVisible = Boolean.TRUE;
        host.visibleSubject.accept(isVisible);
    }
}
