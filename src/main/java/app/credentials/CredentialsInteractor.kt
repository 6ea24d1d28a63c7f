package app.credentials

import app.credentials.request.CredentialRequest

/** The credentials' store, as app.credentials.CredentialCallable updates one of them. */
interface CredentialsInteractor {
    fun updateCredential(credentialId: Int, request: CredentialRequest)
}
