// Stand-in for Firebase Installations (firebase-installations is not served by any registry).
// No Firebase backend is behind it: the installation id is a random id made once per process,
// already resolved.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() : FirebaseInstallationsApi {
    private val installationId = UUID.randomUUID().toString()

    /** This app installation's id. */
    override val id: Task<String>
        get() = Tasks.forResult(installationId)

    /** The registration (or token refresh) that getId schedules: the id here is made at construction, so no backend is asked. */
    fun doRegistrationOrRefresh(forceRefresh: Boolean) = Unit

    companion object {
        /** The lock the id's generation takes. */
        @JvmField
        val lock = Any()

        private val shared by lazy { FirebaseInstallations() }

        @JvmStatic
        fun getInstance(): FirebaseInstallations = shared
    }
}
