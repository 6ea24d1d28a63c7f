/*
 * Runs one of two jobs chosen by type: type 0 performs a registration-or-refresh pass on the g_2
 * held in target, and any other type switches a MainNavigationFragment's bottom navigation to the
 * token tab. The type 0 pass reads an entry through c.c(), derives an updated entry through f, d.a
 * or c, and writes it back through c.b. It then notifies listeners if the b identifier changed and
 * ends by handing either an exception to g or the entry to h. Both the read and the write take the
 * shared g_2.m monitor together with the file lock from UploadBackupUseCase.acquire.
 */
package app.installations

import A6.g_2
import A6.i_2
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import android.text.TextUtils
import databinding.MainNavigationBinding
import java.io.IOException
import java.util.HashSet
import app.navigation.MainNavigationFragment
import io.noone.androidwallet.R

/**
 * type selects the job, and target is cast to a different class for each type, so a mismatched
 * pair fails with ClassCastException when run.
 */
class RegistrationTask(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val installations = target as g_2
                val lock: Any = g_2.m

                // Read the stored entry while holding both the in-process and the cross-process lock.
                val entry: com.google.firebase.installations.local.PersistedInstallationEntry
                // acquire returns null when the lock file cannot be opened or locked, and the read
                // then proceeds under the in-process monitor alone.
                synchronized(lock) {
                    val firebaseApp = installations.a
                    firebaseApp.a()
                    val backgroundCrossProcessLock = UploadBackupUseCase.acquire(
                        firebaseApp.a
                    )
                    try {
                        entry = installations.c.c()
                    } finally {
                        // The finally block gives the file lock back even when c.c() throws; a
                        // null lock means there is nothing to release.
                        if (backgroundCrossProcessLock != null) {
                            backgroundCrossProcessLock.release2()
                        }
                    }
                }

                val updatedEntry: com.google.firebase.installations.local.PersistedInstallationEntry
                try {
                    // Entries with status REGISTER_ERROR or UNREGISTERED go through f. Otherwise
                    // d.a decides whether c should produce a new entry, and a false result ends
                    // the run without any write.
                    updatedEntry = if (entry.f() == RegistrationStatus.REGISTER_ERROR
                        || entry.f() == RegistrationStatus.UNREGISTERED
                    ) {
                        installations.f(entry)
                    } else if (!installations.d.a(entry)) {
                        // Nothing to refresh or store.
                        return
                    } else {
                        installations.c(entry)
                    }
                } catch (e: i_2) {
                    installations.g(e)
                    return
                }

                // The write repeats the read's two-lock pairing. Both locks are dropped between
                // the two steps, so the computation above runs without them.
                synchronized(lock) {
                    val firebaseApp = installations.a
                    firebaseApp.a()
                    val backgroundCrossProcessLock = UploadBackupUseCase.acquire(
                        firebaseApp.a
                    )
                    try {
                        installations.c.b(updatedEntry)
                    } finally {
                        if (backgroundCrossProcessLock != null) {
                            backgroundCrossProcessLock.release2()
                        }
                    }
                }
                synchronized(installations) {
                    if (installations.k.size != 0) {
                        // Listeners run only when at least one is registered and b differs between
                        // the old and new entry. TextUtils.equals treats two nulls as equal, so
                        // null to null notifies no one.
                        if (!TextUtils.equals(entry.b, updatedEntry.b)) {
                            var listener: com.google.firebase.installations.FidListener
                            for (listener_ in installations.k as HashSet<com.google.firebase.installations.FidListener>) {
                                listener = listener_
                                listener.a()
                            }
                        }
                    }
                }
                // Only a REGISTERED result caches its b value in j, under the same installations
                // monitor that guards the listener set.
                if (updatedEntry.f() == RegistrationStatus.REGISTERED) {
                    val id: String? = updatedEntry.b
                    synchronized(installations) {
                        installations.j = id
                    }
                }
                // Final outcome: a REGISTER_ERROR status sends a fresh i_2 to g, and a c value of
                // NOT_GENERATED or ATTEMPT_MIGRATION sends an IOException to g. Every other result
                // goes to h.
                if (updatedEntry.f() == RegistrationStatus.REGISTER_ERROR) {
                    installations.g(i_2())
                } else {
                    if (updatedEntry.c == RegistrationStatus.NOT_GENERATED || updatedEntry.c == RegistrationStatus.ATTEMPT_MIGRATION) {
                        installations.g(
                            IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                        )
                    } else {
                        installations.h(updatedEntry)
                    }
                }
            }

            else -> {
                ((target as MainNavigationFragment).binding as MainNavigationBinding).bottomNav.selectedItemId = R.id.token_tab
            }
        }
    }
}
