/*
 * Chains an asynchronous step. run() waits for the input result, passes it to a function that
 * returns a second future, and forwards that future's outcome to the completer held by the
 * superclass, whose own delegate is the future callers observe. cancel() passes the cancellation
 * to the input and output futures, and hands its interrupt flag to run() through a one-slot queue.
 * The blocking get methods wait on the done latch so that run() has finished before they read the
 * output future. run() clears function and inputFuture when it ends, and clears delegateFuture
 * once the output settles.
 */
package app.wallet.send2;

import futures.CameraFuture;
import app.util6.SchedulerProvider;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTransform<I, O> extends WrappingFuture<O> implements Runnable {

    /**
     * Blocks until the queue yields an element and retries after each interrupt. It restores the
     * thread's interrupt flag afterwards so the interruption is not lost; run() uses this to wait
     * for the flag that cancel() stores.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupt = false;

        Object value;
        try {
            while (true) {
                try {
                    value = queue.take();
                    break;
                } catch (InterruptedException e) {
                    interrupt = true;
                }
            }
        } finally {
            if (interrupt) {
                Thread.currentThread().interrupt();
            }

        }

        return value;
    }

    /**
     * Set by run() to the function's result and cleared to null once that result has been
     * forwarded or cancelled; it is volatile because cancel() and get() read it from other
     * threads.
     */
    public volatile results.ResultRecord<? extends O> delegateFuture;
    /**
     * Both function and inputFuture are cleared in run()'s finally block, so readers null-check
     * the copy they take.
     */
    public ThrowingFunction<? super I, ? extends O> function;
    public results.ResultRecord<? extends I> inputFuture;
    /**
     * Capacity one: cancel() stores its interrupt flag here only after its own cancel succeeded,
     * and run() takes it when it finds this future cancelled after applying the function.
     */
    public final LinkedBlockingQueue cancelSignal = new LinkedBlockingQueue(1);
    /**
     * Counted down once {@link #run()} has finished.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    public FutureTransform(ThrowingFunction<? super I, ? extends O> fn, results.ResultRecord<? extends I> f) {
        super();
        this.function = fn;
        // Throws NullPointerException when the input future is null.
        f.getClass();
        this.inputFuture = f;
    }



    @Override
    public final boolean cancel(boolean play) {
        // Propagate cancellation to input and output futures.
        boolean result = super.cancel(play);
        // Only the call that actually cancelled this future goes on, so the flag is queued at most
        // once and the one-slot queue never blocks here.
        if (result) {
            boolean interrupt = false;
            try {
                while (true) {
                    try {
                        cancelSignal.put(play);
                        break;
                    } catch (InterruptedException e) {
                        interrupt = true;
                    }
                }
            } finally {
                if (interrupt) {
                    Thread.currentThread().interrupt();
                }
            }
            // Copies the fields into locals because run() may set them to null at the same time.
            Future<?> input = inputFuture;
            if (input != null) {
                input.cancel(play);
            }
            Future<?> output = delegateFuture;
            if (output != null) {
                output.cancel(play);
            }
        }
        return result;
    }

    @Override
    public final O get() throws InterruptedException, ExecutionException {
        // Waiting on the input first makes its failure surface directly; the latch then guarantees
        // that run() has assigned delegateFuture before it is read.
        if (!super.isDone()) {
            Future<?> input = inputFuture;
            if (input != null) {
                input.get();
            }

            doneLatch.await();
            Future<?> output = delegateFuture;
            if (output != null) {
                output.get();
            }
        }

        return super.get();
    }

    @Override
    public final O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!super.isDone()) {
            // Works in nanoseconds so elapsed time can be subtracted: 2 SECONDS becomes
            // 2,000,000,000 ns, and if the input takes 500 ms, the latch and output waits share
            // the remaining 1,500,000,000 ns.
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (unit != nanos) {
                timeout = nanos.convert(timeout, unit);
                unit = nanos;
            }
            Future<?> input = inputFuture;
            if (input != null) {
                long start = System.nanoTime();
                input.get(timeout, unit);
                // Math.max keeps a negative elapsed reading from enlarging the budget.
                timeout -= Math.max(0L, System.nanoTime() - start);
            }

            long start = System.nanoTime();
            // A latch timeout means run() did not finish within the remaining budget.
            if (!doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - start);
            Future<?> output = delegateFuture;
            if (output != null) {
                output.get(timeout, unit);
            }
        }
        return super.get(timeout, unit);
    }

    @Override
    public final void run() {
        Object input;
        try {
            try {
                input = CameraBinder.awaitResult(inputFuture);
            } catch (final CancellationException e) {
                // Propagate cancellation to the output future.
                cancel(false);
                return;
            } catch (final ExecutionException e) {
                // The input's failure is forwarded without its ExecutionException wrapper;
                // completer is null until the delegate's attach has run, and in that case nothing
                // is reported.
                Throwable cause = e.getCause();
                CameraFuture.CaptureRequestOptions<O> completer = this.completer;
                if (completer != null) {
                    completer.onFailure(cause);
                }
                return;
            }

            // The output future is stored before the isCancelled check so that a concurrent
            // cancel() can reach it.
            final results.ResultRecord<? extends O> outputFuture =
                    delegateFuture = function.apply((I) (input));
            if (!super.isCancelled()) {
                // Awaits, and outputs.
                outputFuture.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs once the output future completes: its value, failure cause or
                            // cancellation is passed on to this future, and delegateFuture is
                            // cleared in every case.
                            Object value = CameraBinder.awaitResult(outputFuture);
                            CameraFuture.CaptureRequestOptions current = completer;
                            if (current != null) {
                                current.onSuccess(value);
                            }
                        } catch (CancellationException e) {
                            FutureTransform.this.cancel(false);
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            CameraFuture.CaptureRequestOptions current = completer;
                            if (current != null) {
                                current.onFailure(cause);
                            }
                        } finally {
                            delegateFuture = null;
                        }
                    }
                }, SchedulerProvider.getExecutor());
            } else {
                // Propagate cancellation to the output future.
                outputFuture.cancel((Boolean) (takeUninterruptibly(cancelSignal)));
                delegateFuture = null;
            }
        } catch (UndeclaredThrowableException e) {
            // Set the cause of the exception as the exception thrown by the function
            Throwable cause = e.getCause();
            CameraFuture.CaptureRequestOptions<O> completer = this.completer;
            if (completer != null) {
                completer.onFailure(cause);
            }
        } catch (Exception e) {
            // Any other exception or Error thrown while reading the input or applying the function
            // fails this future with that throwable.
            CameraFuture.CaptureRequestOptions<O> completer = this.completer;
            if (completer != null) {
                completer.onFailure(e);
            }
        } catch (Error e) {
            CameraFuture.CaptureRequestOptions<O> completer = this.completer;
            if (completer != null) {
                completer.onFailure(e);
            }
        } finally {
            // Runs on every exit path, so callers waiting on the latch in get() are always
            // released and the function and input are dropped.
            function = null;
            inputFuture = null;
            doneLatch.countDown();
        }
    }
}
