// Stand-in for Firebase Installations' PersistedInstallationEntry (firebase-installations is not served by any registry).
package com.google.firebase.installations.local

/** One stored installation: its id, its registration status and its auth token. */
class PersistedInstallationEntry(
    @JvmField val firebaseInstallationId: String?,
    @JvmField val registrationStatus: PersistedInstallation.RegistrationStatus,
    @JvmField val authToken: String? = null,
    @JvmField val expiresInSecs: Long = 0,
    @JvmField val tokenCreationEpochInSecs: Long = 0
) {
    fun getRegistrationStatus(): PersistedInstallation.RegistrationStatus = registrationStatus
}
