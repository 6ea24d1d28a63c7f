// Stand-in for Firebase Installations' Utils (firebase-installations is not served by any registry).
package com.google.firebase.installations

import com.google.firebase.installations.local.PersistedInstallationEntry
import java.util.concurrent.TimeUnit

/** Token checks of a stored installation entry. */
class Utils {
    /** Whether the entry's auth token is missing or expires within the next hour. */
    fun isAuthTokenExpired(entry: PersistedInstallationEntry): Boolean {
        if (entry.authToken.isNullOrEmpty()) return true
        val nowSecs = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        return entry.tokenCreationEpochInSecs + entry.expiresInSecs < nowSecs + TimeUnit.HOURS.toSeconds(1)
    }
}
