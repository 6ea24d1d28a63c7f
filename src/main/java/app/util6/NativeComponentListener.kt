/*
 * Implements three callbacks over one untyped target. A deferred-provider handler logs and stores
 * the native component once it is available. An error mapper swaps any throwable for the target
 * LoadState, and a future resolver behaves according to kind.
 */
package app.util6

import android.util.Log
import androidx.camera.camera2.internal.Camera2CameraControlImpl as SessionConfigurator
import app.crash.NativeComponent
import app.crash.NativeComponentProxy
import com.google.firebase.inject.Deferred as DeferredValue
import com.google.firebase.inject.Provider as ValueProvider
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import app.model.LoadState
import io.reactivex.rxjava3.functions.Function as MapFunction
import app.tasks.SessionConfigUpdate

class NativeComponentListener(
    private val target: Any,
    private val kind: Int
) : FutureAdapter.Resolver<Any?>, DeferredValue.DeferredHandler<Any>, MapFunction<Any, Any> {

    override fun handle(provider: ValueProvider<Any>) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The component is read from the provider only when the provider is handed over here, then
        // stored in the proxy's holder.
        val component = provider.get() as NativeComponent
        proxy.component.set(component)
    }

    override fun apply(value: Any): Any {
        // A non-throwable input throws ClassCastException; a throwable input is otherwise dropped.
        value as Throwable
        return target as LoadState
    }

    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                (target as CaptureCompletion).completer = completer
                // The returned strings label the futures for debugging. Kind 0 keeps the completer
                // for later use, and any other kind hands it to a SessionConfigUpdate run on the
                // configurator's executor.
                return "CaptureCompleteFuture"
            }
            else -> {
                val configurator = target as SessionConfigurator
                val update = SessionConfigUpdate(configurator, completer)
                configurator.executor.execute(update)
                return "updateSessionConfigAsync"
            }
        }
    }
}
