package providers

import io.reactivex.rxjava3.core.Flowable

/**
 * Tells whether the app holds any stored credential (app.text.CredentialProvider: the credential DAO's rows).
 */
interface CredentialSource {
    fun hasCredentials(): Flowable<Boolean>
}
