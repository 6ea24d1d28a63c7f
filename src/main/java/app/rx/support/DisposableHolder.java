package app.rx.support;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class DisposableHolder implements Consumer {
    public Disposable disposable;

    /**
     * Keeps only the most recent Disposable; input of any other type fails the cast.
     */
    @Override
    public final void accept(Object obj) throws Throwable {
        this.disposable = (Disposable) obj;
    }
}
