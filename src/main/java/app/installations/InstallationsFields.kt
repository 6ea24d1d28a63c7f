package app.installations

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FidListener
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.Utils
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry

/*
 * The Firebase Installations members RegistrationTask's registration step reads, under the short
 * names its lines read them by; each hands on to the member named in its comment.
 */

/** FirebaseInstallations.lock. */
internal val FirebaseInstallations.Companion.m: Any get() = FirebaseInstallations.lock

/** firebaseApp. */
internal val FirebaseInstallations.a: FirebaseApp get() = firebaseApp

/** persistedInstallation. */
internal val FirebaseInstallations.c: PersistedInstallation get() = persistedInstallation

/** utils. */
internal val FirebaseInstallations.d: Utils get() = utils

/** fidListeners. */
internal val FirebaseInstallations.k: HashSet<FidListener> get() = fidListeners

/** cachedFid. */
internal var FirebaseInstallations.j: String?
    get() = cachedFid
    set(value) {
        cachedFid = value
    }

/** fetchAuthTokenFromServer. */
@Throws(FirebaseInstallationsException::class)
internal fun FirebaseInstallations.c(entry: PersistedInstallationEntry) = fetchAuthTokenFromServer(entry)

/** registerFidWithServer. */
@Throws(FirebaseInstallationsException::class)
internal fun FirebaseInstallations.f(entry: PersistedInstallationEntry) = registerFidWithServer(entry)

/** triggerOnException. */
internal fun FirebaseInstallations.g(exception: Exception) = triggerOnException(exception)

/** triggerOnStateReached. */
internal fun FirebaseInstallations.h(entry: PersistedInstallationEntry) = triggerOnStateReached(entry)

/** FirebaseApp's check that the app is not deleted: its getters make it (getName throws once the app is deleted). */
internal fun FirebaseApp.a() {
    name
}

/** applicationContext. */
internal val FirebaseApp.a: Context get() = applicationContext

/** readPersistedInstallationEntryValue. */
internal fun PersistedInstallation.c() = readPersistedInstallationEntryValue()

/** insertOrUpdatePersistedInstallationEntry. */
internal fun PersistedInstallation.b(entry: PersistedInstallationEntry) = insertOrUpdatePersistedInstallationEntry(entry)

/** Utils.isAuthTokenExpired. */
internal fun Utils.a(entry: PersistedInstallationEntry) = isAuthTokenExpired(entry)

/** getRegistrationStatus. */
internal fun PersistedInstallationEntry.f() = getRegistrationStatus()

/** firebaseInstallationId. */
internal val PersistedInstallationEntry.b: String? get() = firebaseInstallationId

/** registrationStatus. */
internal val PersistedInstallationEntry.c: PersistedInstallation.RegistrationStatus get() = registrationStatus

/** onFidChanged. */
internal fun FidListener.a() = onFidChanged()
