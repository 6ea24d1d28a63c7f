/*
 * Wraps a downstream Flowable subscriber so that only one thread calls it at a time; signals
 * arriving while another thread is delivering are put into a queue that the delivering thread
 * drains. A volatile done flag stops further signals after the first terminal event. Request and
 * cancel go straight to the upstream subscription, so onSubscribe must run before onNext, request
 * or cancel.
 */
package app.rx;

import An.g_2;

import Bn.a_2;
import Bn.f_2;
import Bn.h_2;

import Xs.c_2;

import io.reactivex.rxjava3.core.FlowableSubscriber;

public final class SafeSubscriber<T> implements FlowableSubscriber<T>, c_2 {
    public final FlowableSubscriber downstream;
    public c_2 upstream;
    /**
     * Guarded by this; it is true while one thread is calling downstream, and other threads queue
     * instead.
     */
    public boolean emitting;
    /**
     * Created only when a signal arrives during delivery; the drain loop takes it and sets it back
     * to null.
     */
    public a_2<Object> queue;
    /**
     * Read once before locking as a fast path and again inside the lock, since another thread may
     * set it in between.
     */
    public volatile boolean done;

    public SafeSubscriber(FlowableSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(c_2 s) {
        // The subscription is kept, and downstream told, only when g_2.h returns true for the
        // current and new values.
        if (g_2.h(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and becomes an error: onNext(null) on an active subscriber
        // calls cancel and then onError.
        if (t == null) {
            upstream.cancel();
            onError(f_2.b("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // если работает доставка
            if (emitting) {
                a_2<Object> a = queue;
                if (a == null) {
                    a = new a_2<>();
                    queue = a;
                }
                a.b(t);
                return;
            }
            emitting = true;
        }

        // Called outside the lock so slow downstream code does not block other producers; they
        // queue meanwhile.
        downstream.onNext(t);

        // пока есть события в очереди
        for (; ; ) {
            a_2<Object> a;
            synchronized (this) {
                a = queue;
                if (a == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // A true result from a(downstream) ends delivery without resetting emitting.
            if (a.a(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors that arrive after termination go to En.a_2.a instead of downstream.
        if (done) {
            En.a_2.a(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            reportError = true;
            if (!done) {
                if (emitting) {
                    done = true;
                    a_2<Object> a = queue;
                    if (a == null) {
                        a = new a_2<>();
                        queue = a;
                    }
                    a.a[0] = new h_2.b_2(t);
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        // reportError stays true only when another thread had already set done before this one
        // took the lock.
        if (reportError) {
            En.a_2.a(t);
            return;
        }
        // Reached only by the thread that set done and emitting itself, so no other delivery is
        // running.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion during delivery is queued behind the pending items; done is set,
            // so later signals are not queued.
            if (emitting) {
                done = true;
                a_2<Object> a = queue;
                if (a == null) {
                    a = new a_2<>();
                    queue = a;
                }
                a.b(h_2.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
