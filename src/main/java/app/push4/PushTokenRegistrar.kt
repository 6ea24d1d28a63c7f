/*
 * Reads the push token from the Firebase provider and, on success, hands it to the gateway's
 * unregisterPushToken. Once that chain completes it runs DeferredDisableTask with this registrar,
 * and any error is dropped. One subscription field holds the running chain, so a new call replaces
 * the old one.
 */
package app.push4

import result.EvmResult
import app.firebase.FirebaseDataProvider
import app.gateway.PushTokenGateway
import app.platform.DataStoreGateway
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PushTokenRegistrar(
    dataStoreGateway: DataStoreGateway,
    pushTokenGateway: PushTokenGateway,
    firebaseDataProvider: FirebaseDataProvider,
) {
    /**
     * The only handle on the running chain; each call to observePushToken overwrites it.
     */
    private var subscription: Disposable? = null

    private val pushTokenGateway: PushTokenGateway = pushTokenGateway
    private val firebaseDataProvider: FirebaseDataProvider = firebaseDataProvider
    val dataStoreGateway: DataStoreGateway = dataStoreGateway

    // Errors of the registration are ignored.
    object ErrorConsumer : Consumer<Throwable> {
        /**
         * Supplying an error handler, even an empty one, keeps failures away from RxJava's global
         * error handler.
         */
        override fun accept(t: Throwable) {
        }
    }

    /**
     * The completion action runs after either a successful unregister or a token failure, but not
     * when the chain errors.
     */
    fun observePushToken() {
        // Cancel a previous registration before starting a new one.
        subscription?.dispose()
        subscription = firebaseDataProvider.getPushToken()
            .flatMapCompletable { dataPushToken ->
                when (dataPushToken) {
                    is EvmResult.EvmSuccess -> {
                        // Whether the completion action runs depends on how the Completable
                        // returned by the gateway ends.
                        pushTokenGateway.unregisterPushToken(dataPushToken.value)
                    }
                    is EvmResult.EvmFailure -> {
                        // A missing token makes no gateway call but still completes, so
                        // DeferredDisableTask still runs.
                        Completable.complete()
                    }
                }
            }
            .subscribe(
                DeferredDisableTask(this),
                ErrorConsumer
            )
    }
}
