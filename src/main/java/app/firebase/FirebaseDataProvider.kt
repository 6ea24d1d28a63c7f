package app.firebase

import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * The device's ids from Firebase: the push token and the app installation's id. A failed lookup is
 * an [EvmResult.EvmFailure] value, not an error signal, so callers can tell it from a failed send.
 */
interface FirebaseDataProvider {
    fun getPushToken(): Single<EvmResult<String>>

    fun getInstallationId(): Single<EvmResult<String>>
}
