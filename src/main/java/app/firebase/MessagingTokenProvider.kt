package app.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * The push token from Firebase Messaging and the installation id from Firebase Installations. The
 * first commit's form of these lookups is app.text.ProviderBundle (FirebaseTokenFetcher,
 * ComponentRegistrar2), merged there with camera, fee and component-registry code that cannot
 * compile; the root builds this class instead.
 */
class MessagingTokenProvider : FirebaseDataProvider {
    override fun getPushToken(): Single<EvmResult<String>> = taskResult { FirebaseMessaging.getInstance().token }

    override fun getInstallationId(): Single<EvmResult<String>> = taskResult { FirebaseInstallations.getInstance().id }

    private fun taskResult(start: () -> Task<String>): Single<EvmResult<String>> = Single.create { emitter ->
        try {
            // The value arrives through the task's listener; a failed task becomes an EvmFailure value.
            start().addOnCompleteListener { task ->
                emitter.onSuccess(
                    if (task.isSuccessful) EvmResult.EvmSuccess(task.result)
                    else EvmResult.EvmFailure(task.exception ?: IllegalStateException("no value"))
                )
            }
        } catch (e: Exception) {
            emitter.onSuccess(EvmResult.EvmFailure(e))
        }
    }
}
