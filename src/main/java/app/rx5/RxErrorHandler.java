package app.rx5;

import ln.b_2;
import ln.c_2;
import ln.e_2;

public final class RxErrorHandler {

    public static volatile Fc.e_2 errorHandler;

    public static void onError(Throwable it) {
        // The volatile field is read once, so one call never mixes two handlers.
        Fc.e_2 consumer = RxErrorHandler.errorHandler;
        if (it == null) {
            // A null argument is replaced by a new exception rather than rethrown as a null
            // pointer.
            it = Bn.f_2.b("onError called with a null Throwable.");
        } else if (!(it instanceof c_2) && !(it instanceof b_2) && !(it instanceof IllegalStateException) && !(it instanceof NullPointerException) && !(it instanceof IllegalArgumentException) && !(it instanceof ln.a_2)) {
            it = new e_2(it);
        }
        if (consumer != null) {
            try {
                consumer.accept(it);
                return;
            } catch (Throwable throwable) {
                // A failing handler is reported first. The original error is then reported below
                // as well.
                throwable.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
            }
        }
        // Without a handler, the error goes to the current thread's uncaught exception handler.
        it.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, it);
    }
}
