package app.credentials.request

/** What a credential is updated with (app.credentials.CredentialCallable hands it to the interactor); no member is read. */
class CredentialRequest
