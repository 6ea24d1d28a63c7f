// Stand-in for Firebase Installations (firebase-installations is not served by any registry).
// No Firebase backend is behind it: the installation id is a random id made once per process,
// already resolved, and a registration or token request with the server fails.
package com.google.firebase.installations

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import java.util.UUID

class FirebaseInstallations private constructor() : FirebaseInstallationsApi {
    private val installationId = UUID.randomUUID().toString()

    /** This app installation's id. */
    override val id: Task<String>
        get() = Tasks.forResult(installationId)

    /** The registration (or token refresh) that getId schedules: the id here is made at construction, so no backend is asked. */
    fun doRegistrationOrRefresh(forceRefresh: Boolean) = Unit

    /** The Firebase app the installation belongs to. */
    val firebaseApp: FirebaseApp by lazy { FirebaseApp.getInstance() }

    /** Where the installation entry is kept. */
    val persistedInstallation: PersistedInstallation by lazy { PersistedInstallation(firebaseApp.applicationContext) }

    /** The token checks of a stored entry. */
    val utils = Utils()

    /** The listeners told when the installation's id changes. */
    val fidListeners = HashSet<FidListener>()

    /** The id of the last entry that reached REGISTERED. */
    var cachedFid: String? = null

    /** No backend is behind the stand-in, so the entry cannot be registered. */
    fun registerFidWithServer(entry: PersistedInstallationEntry): PersistedInstallationEntry =
        throw FirebaseInstallationsException("No Firebase Installations backend to register ${entry.firebaseInstallationId} with")

    /** No backend is behind the stand-in, so no auth token can be fetched. */
    fun fetchAuthTokenFromServer(entry: PersistedInstallationEntry): PersistedInstallationEntry =
        throw FirebaseInstallationsException("No Firebase Installations backend to fetch a token for ${entry.firebaseInstallationId} from")

    /** A failed registration or refresh; no request waits on it (the id is resolved at once), so it is logged. */
    fun triggerOnException(exception: Exception) {
        Log.w(TAG, "Installation registration failed", exception)
    }

    /** The state a registration or refresh reached; no request waits on it (the id is resolved at once), so it is logged. */
    fun triggerOnStateReached(entry: PersistedInstallationEntry) {
        Log.d(TAG, "Installation ${entry.firebaseInstallationId} is ${entry.registrationStatus}")
    }

    companion object {
        private const val TAG = "FirebaseInstallations"

        /** The lock the id's generation takes. */
        @JvmField
        val lock = Any()

        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
