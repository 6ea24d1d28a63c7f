/*
 * Wraps a downstream subscriber so that its signal methods do not run at the same time on several
 * threads. A thread that finds emitting clear sets it under the object lock and calls downstream
 * directly; a thread that finds it set appends its signal to queue and returns. Only onNext drains
 * the queue after delivering. Once done is set, later items are dropped and later errors are
 * reported. onSubscribe must store upstream before request or cancel is called.
 */
package app.reactive2;

import flow.Subscriber;
import plugins.ErrorReporter;
import streams.Subscription;
import subscriptions.SubscriptionUtil;
import util.AppendOnlyList;
import util.Notification;

public final class SerializedSubscriber<T> implements Subscriber<T>, Subscription {
    public AppendOnlyList<Object> queue;
    /**
     * Volatile so that the unlocked fast-path checks see a terminal state set by another thread;
     * each check is repeated inside the lock.
     */
    public volatile boolean done;
    public Subscription upstream;
    public boolean emitting;
    public final Subscriber downstream;

    public SerializedSubscriber(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is delivering, so completion is queued as a marker; done stays false,
            // so onNext calls arriving later still queue behind it.
            if (this.emitting) {
                AppendOnlyList<Object> list = this.queue;
                if (list == null) {
                    list = new AppendOnlyList<>();
                    this.queue = list;
                }
                list.add(Notification.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        boolean reportOnly;
        // After termination a second error cannot go downstream, so it goes to ErrorReporter
        // rather than being lost.
        if (this.done) {
            ErrorReporter.report(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                reportOnly = true;
            } else if (this.emitting) {
                this.done = true;
                AppendOnlyList list = this.queue;
                if (list == null) {
                    list = new AppendOnlyList<>();
                    this.queue = list;
                }
                Notification.ErrorNotification error = new Notification.ErrorNotification(th);
                // The error takes the first slot of the queue.
                list.head[0] = error;
                return;
            } else {
                this.done = true;
                this.emitting = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            ErrorReporter.report(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(T t) {
        AppendOnlyList<Object> pending;
        if (this.done) {
            return;
        }
        // A null item is treated as a protocol error: upstream is cancelled and the failure
        // travels through onError, so it follows the same serialization.
        if (t == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyList<Object> list = this.queue;
                if (list == null) {
                    list = new AppendOnlyList<>();
                    this.queue = list;
                }
                list.add(t);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        // Drain values queued by other threads while this one was emitting.
        do {
            // Each pass takes the whole queue and clears it under the lock, then replays it
            // outside the lock; when accept returns true, the loop exits with emitting still set.
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    // Clearing emitting under the same lock that producers check means nothing
                    // queued can be left behind.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!pending.accept(this.downstream));
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionUtil.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
