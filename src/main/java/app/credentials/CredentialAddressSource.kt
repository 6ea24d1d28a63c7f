package app.credentials

/** Gives the stored credential's user id (app.wallet.sync.CredentialAddressProvider). */
interface CredentialAddressSource {
    operator fun invoke(): String
}
