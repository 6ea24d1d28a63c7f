package A6

/** Firebase Installations (the stand-in) under the short name app.installations.RegistrationTask imports. */
typealias g_2 = com.google.firebase.installations.FirebaseInstallations
