package app.rx2;

import runnables.IndexedRunnable;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;

import schedulers.MainSchedulers;

public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        // The compare-and-set lets only the first caller run the teardown, even when several
        // threads dispose at once; later calls do nothing.
        if (this.disposed.compareAndSet(false, true)) {
            // Disposal always runs on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run();
            } else {
                // Off the main thread, teardown is posted to the main scheduler, so isDisposed may
                // be true before run has executed.
                MainSchedulers.mainThread().scheduleDirect(new IndexedRunnable(this, 1));
            }
        }
    }

    public abstract void run();

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }
}
