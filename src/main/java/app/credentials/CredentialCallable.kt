package app.credentials

import app.credentials.request.CredentialRequest
import java.util.concurrent.Callable

/**
 * Updates credential [credentialId] with [request] when called (app.di2.ViewModelBinder mode 1 runs it as a
 * Completable, CompletableFromCallable).
 */
class CredentialCallable(
    val interactor: CredentialsInteractor,
    val credentialId: Int,
    val request: CredentialRequest,
) : Callable<Unit> {
    override fun call() {
        interactor.updateCredential(credentialId, request)
    }
}
