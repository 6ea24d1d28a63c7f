package C6

/** Firebase Installations' PersistedInstallationEntry (the stand-in) under the short name app.installations.RegistrationTask names. */
typealias a_2 = com.google.firebase.installations.local.PersistedInstallationEntry
