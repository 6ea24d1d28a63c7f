/*
 * Serves two unrelated callbacks. One is a failure listener for one-tap sign-in that reports
 * through the owning activity, and the other is an RxJava combining step that builds a lazily run
 * Single from the wallet. Only onFailure uses owner.
 */
package app.tasks

import androidx.credentials.playservices.HiddenActivity
import app.handlers.DispatchHandler
import app.wallet.balance.TransactionMemoCallable
import app.wallet10.Wallet
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as DeferredSingle

class OneTapFailureListener(val owner: Any) : OnFailureListener, BiFunctionStep<Optional<*>, Wallet, Any> {

    /**
     * The Optional is ignored, and SingleFromCallable runs TransactionMemoCallable only once the
     * returned Single is subscribed.
     */
    override fun apply(unused: Optional<*>, wallet: Wallet): Any {
        val callable = TransactionMemoCallable(wallet)
        return DeferredSingle(callable).map(DispatchHandler(wallet, 20))
    }

    override fun onFailure(exception: Exception) {
        with(owner as HiddenActivity) {
            // An ApiException whose status code is listed in CredentialRetryables.retryables maps
            // to GET_INTERRUPTED. Every other exception maps to GET_NO_CREDENTIALS.
            setupFailure(
                resultReceiver!!,
                if (
                    exception is ApiException &&
                    CredentialRetryables.retryables.contains(exception.statusCode)
                ) {
                    "GET_INTERRUPTED"
                } else {
                    "GET_NO_CREDENTIALS"
                },
                "During begin sign in, failure response from one tap: " +
                        exception.message,
            )
        }
    }
}
