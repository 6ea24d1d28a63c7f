// Stand-in for Firebase Installations' PersistedInstallation (firebase-installations is not served by any registry).
package com.google.firebase.installations.local

import android.content.Context
import org.json.JSONObject
import java.io.File

/** The installation entry, kept as JSON in a file of the app's files directory. */
class PersistedInstallation(context: Context) {
    private val file = File(context.filesDir, "PersistedInstallation.json")

    enum class RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    /** The stored entry, or one with no id, NOT_GENERATED, when nothing is stored yet. */
    @Synchronized
    fun readPersistedInstallationEntryValue(): PersistedInstallationEntry {
        if (!file.exists()) return PersistedInstallationEntry(null, RegistrationStatus.NOT_GENERATED)
        val json = JSONObject(file.readText())
        return PersistedInstallationEntry(
            json.optString(FID, null),
            RegistrationStatus.values()[json.optInt(STATUS, RegistrationStatus.NOT_GENERATED.ordinal)],
            json.optString(AUTH_TOKEN, null),
            json.optLong(EXPIRES_IN, 0),
            json.optLong(TOKEN_CREATION_TIME, 0)
        )
    }

    /** Replaces the stored entry by [entry]. */
    @Synchronized
    fun insertOrUpdatePersistedInstallationEntry(entry: PersistedInstallationEntry): PersistedInstallationEntry {
        val json = JSONObject()
            .put(FID, entry.firebaseInstallationId)
            .put(STATUS, entry.registrationStatus.ordinal)
            .put(AUTH_TOKEN, entry.authToken)
            .put(EXPIRES_IN, entry.expiresInSecs)
            .put(TOKEN_CREATION_TIME, entry.tokenCreationEpochInSecs)
        file.writeText(json.toString())
        return entry
    }

    private companion object {
        const val FID = "Fid"
        const val STATUS = "Status"
        const val AUTH_TOKEN = "AuthToken"
        const val EXPIRES_IN = "ExpiresInSecs"
        const val TOKEN_CREATION_TIME = "TokenCreationEpochInSecs"
    }
}
