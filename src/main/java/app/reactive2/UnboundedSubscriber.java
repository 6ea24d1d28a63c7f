/*
 * Base subscriber that keeps one upstream subscription in an atomic reference. Once the
 * subscription is stored, it requests Long.MAX_VALUE items so the source never waits on demand.
 * dispose cancels through the same reference.
 */
package app.reactive2;

import app.adapters.BlockTimeCalculator;
import app.provider.ViewsAndChecks;
import disposable.Disposable;
import errors.DuplicateSubscriptionException;
import flow.Subscriber;
import plugins.ErrorReporter;
import streams.Subscription;
import subscriptions.SubscriptionUtil;

import java.util.concurrent.atomic.AtomicReference;

public abstract class UnboundedSubscriber<T> implements Subscriber<T>, Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    /**
     * Requires a stored subscription: before onSubscribe stores one, get() returns null and this
     * call throws NullPointerException.
     */
    public void requestUnbounded() {
        this.subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionUtil.cancel(this.subscription);
    }

    @Override
    public final void onSubscribe(Subscription next) {
        AtomicReference<Subscription> s = this.subscription;
        Class<?> cls = getClass();
        ViewsAndChecks.requireNonNull(next, "next is null");
        // Only the first subscription is kept; any later one is cancelled and reported.
        while (!s.compareAndSet(null, next)) {
            if (s.get() != null) {
                next.cancel();
                // A CANCELLED marker means dispose ran first, so the late subscription is
                // cancelled silently; any other stored value is a real duplicate.
                if (s.get() != SubscriptionUtil.CANCELLED) {
                    String name = cls.getName();
                    ErrorReporter.report(new DuplicateSubscriptionException(BlockTimeCalculator.concatFive("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
                    return;
                }
                return;
            }
        }
        requestUnbounded();
    }
}
