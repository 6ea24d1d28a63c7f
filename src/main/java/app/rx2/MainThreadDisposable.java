/*
 * A Disposable that calls the subclass's run() once, on the first dispose, and always on the
 * Android main thread. A call from any other thread posts run() through the RxAndroid main-thread
 * scheduler.
 */
package app.rx2;


import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // Only the caller whose compareAndSet succeeds triggers run(), so concurrent or repeated
        // disposes do nothing more. isDisposed turns true before a posted run() executes.
        if (this.disposed.compareAndSet(false, true)) {
            // Disposal always runs on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::run);
            }
        }
    }

    public abstract void run();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }
}
