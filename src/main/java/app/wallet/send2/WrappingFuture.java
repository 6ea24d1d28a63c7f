/*
 * Implements the result future contract by forwarding every call to a delegate. The delegate is
 * either supplied, or created here through CameraFuture.create; in that case the completer handed
 * to attach is kept so that a subclass can later complete the future with it. cancel and both get
 * methods are not final, so subclasses can add behaviour before reaching the delegate.
 */
package app.wallet.send2;

import futures.CameraFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class WrappingFuture<V> implements results.ResultRecord<V> {

        public final results.ResultRecord<V> delegate;
        /**
         * Null until the created delegate calls attach; never set when a delegate is supplied.
         */
        public CameraFuture.CaptureRequestOptions<V> completer;

    public WrappingFuture(results.ResultRecord<V> delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public WrappingFuture() {
        this.delegate = CameraFuture.create(new CameraFuture.CaptureRequestHandler<V>() {
            @Override
            public final Object attach(CameraFuture.CaptureRequestOptions<V> completer) {
                WrappingFuture<V> self = WrappingFuture.this;
                // Checks that no completer was stored before; the message states the rule that the
                // result is set only once.
                guards.ThrowableSuppressor.check("The result can only set once!", self.completer == null);
                self.completer = completer;
                return "FutureChain[" + self + "]";
            }
        });
    }

    public static <V> WrappingFuture<V> from(results.ResultRecord<V> future) {
        // Reuses an existing WrappingFuture instead of wrapping it again.
        return (future instanceof WrappingFuture) ? (WrappingFuture<V>) future : new WrappingFuture<>(future);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor2) {
        delegate.addListener(listener, executor2);
    }

    @Override
    public boolean cancel(boolean v) {
        return delegate.cancel(v);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
