package providers

import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * The device's ids from Firebase for push (app.text.ProviderBundle: the messaging token from
 * FirebaseTokenFetcher, the installation id from ComponentRegistrar2). A failed lookup is an
 * [EvmResult.EvmFailure] value, not an error signal.
 */
interface PushIdProvider {
    fun getMessagingToken(): Single<EvmResult<String>>

    fun getInstallationId(): Single<EvmResult<String>>
}
